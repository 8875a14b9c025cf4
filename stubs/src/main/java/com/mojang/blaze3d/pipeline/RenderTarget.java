// Stand-in for the game's RenderTarget: a framebuffer with a colour and a depth texture.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.TextureUtil;

public class RenderTarget {
    public int frameBufferId;
    protected int colorTextureId;
    protected int depthBufferId;

    /**
     * Makes the ids at once, unlike the game, whose constructor leaves them -1 until a resize.
     */
    public RenderTarget() {
        frameBufferId = GlStateManager.glGenFramebuffers();
        colorTextureId = TextureUtil.generateTextureId();
        depthBufferId = TextureUtil.generateTextureId();
    }

    public int getColorTextureId() {
        return colorTextureId;
    }

    public int getDepthTextureId() {
        return depthBufferId;
    }

    public void destroyBuffers() {
        TextureUtil.releaseTextureId(depthBufferId);
        TextureUtil.releaseTextureId(colorTextureId);
        GlStateManager._glDeleteFramebuffers(frameBufferId);
        frameBufferId = colorTextureId = depthBufferId = -1;
    }
}
