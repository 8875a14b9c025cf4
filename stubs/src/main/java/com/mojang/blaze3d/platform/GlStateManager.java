// Stand-in for the game's GlStateManager, with no GPU behind it: hands out texture and framebuffer ids and knows which are live.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GlStateManager {
    private static final Set<Integer> LIVE = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public static int _genTexture() {
        int id = NEXT_ID.getAndIncrement();
        LIVE.add(id);
        return id;
    }

    public static int glGenFramebuffers() {
        return _genTexture();
    }

    public static void _deleteTexture(int id) {
        LIVE.remove(id);
    }

    public static void _glDeleteFramebuffers(int id) {
        LIVE.remove(id);
    }

    public static void _bindTexture(int id) {
    }

    public static void _glBindFramebuffer(int target, int id) {
    }

    /** Whether the id names a texture or framebuffer that is not deleted. */
    public static boolean isLive(int id) {
        return LIVE.contains(id);
    }
}
