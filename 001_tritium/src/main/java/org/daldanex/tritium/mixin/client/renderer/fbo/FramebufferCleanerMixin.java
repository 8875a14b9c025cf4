/*
 * Mixes into RenderTarget so that it acts as a Cleaner.Cleanable and a FramebufferFixer. When its
 * clean() runs, it does not free anything itself; it hands the target to GpuPlus.enqueue.
 * tritium$release frees the color texture, depth buffer and framebuffer ids, and tritium$destroy
 * resets the texture and framebuffer bindings to 0. These methods read the target's own shadowed
 * id fields at the moment they are called.
 */
package org.daldanex.tritium.mixin.client.renderer.fbo;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.TextureUtil;

import java.lang.ref.Cleaner;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.daldanex.tritium.gpu.FramebufferFixer;
import org.daldanex.tritium.gpu.GpuPlus;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(RenderTarget.class)
public abstract class FramebufferCleanerMixin implements FramebufferFixer, Cleaner.Cleanable {
    @Shadow protected int colorTextureId;

    @Shadow protected int depthBufferId;

    @Shadow public int frameBufferId;

    @Override
    public void clean() {
        // Exceptions thrown while checking the config or enqueueing are swallowed, so clean()
        // never propagates a failure.
        try {
            if (TritiumConfigBase.Rendering.GpuPlus.gpuPlus) {
                // Only ids above -1 count. If all three are -1 or lower, the target is not
                // enqueued.
                if (colorTextureId > -1 || depthBufferId > -1 || frameBufferId > -1) {
                    GpuPlus.enqueue(this);
                }
            }
        } catch (
                Exception ignored) {

        }
    }

    @Override
    public void tritium$destroy() {
        GlStateManager._bindTexture(0);
        GlStateManager._glBindFramebuffer(36160, 0);
    }

    @Override
    public void tritium$release() {
        // Each id is released separately, so a target with only some ids above -1 frees just
        // those.
        if (colorTextureId > -1) {
            TextureUtil.releaseTextureId(this.colorTextureId);
        }

        if (depthBufferId > -1) {
            TextureUtil.releaseTextureId(this.depthBufferId);
        }

        if (frameBufferId > -1) {
            GlStateManager._glBindFramebuffer(36160, 0);
            GlStateManager._glDeleteFramebuffers(this.frameBufferId);
        }
    }

    @Override
    public String toString() {
        return "RenderTarget(" + colorTextureId + ", " + depthBufferId + ", " + frameBufferId + ")";
    }
}
