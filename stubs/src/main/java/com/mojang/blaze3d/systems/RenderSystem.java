// Stand-in for the game's RenderSystem: the queue of calls recorded for the render thread.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RenderSystem {
    private static final Queue<RenderCall> QUEUE = new ConcurrentLinkedQueue<>();

    public static void recordRenderCall(RenderCall call) {
        QUEUE.add(call);
    }

    /** Runs the recorded calls, as the game does once a frame, and returns how many ran. */
    public static int replayQueue() {
        int ran = 0;
        for (RenderCall call; (call = QUEUE.poll()) != null; ran++) call.execute();
        return ran;
    }
}
