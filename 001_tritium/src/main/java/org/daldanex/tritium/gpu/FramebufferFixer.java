package org.daldanex.tritium.gpu;

/**
 * A render target whose GPU objects GPU+ frees, added to RenderTarget by FramebufferCleanerMixin.
 */
public interface FramebufferFixer {

    /** Unbinds the target's texture and framebuffer. */
    void tritium$destroy();

    /** Frees the target's textures and framebuffer. */
    void tritium$release();
}
