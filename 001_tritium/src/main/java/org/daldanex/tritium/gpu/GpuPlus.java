package org.daldanex.tritium.gpu;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * GPU+: frees the GPU objects of cleaned render targets. GL calls belong on the render thread, so
 * the release is handed to the game's render-call queue, which it replays once a frame.
 */
public final class GpuPlus {

    private GpuPlus() {
    }

    public static void enqueue(FramebufferFixer fixer) {
        RenderSystem.recordRenderCall(() -> {
            fixer.tritium$destroy();
            fixer.tritium$release();
        });
    }
}
