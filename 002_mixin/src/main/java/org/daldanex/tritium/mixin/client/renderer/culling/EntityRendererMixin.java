/*
 * Exposes two protected abstract methods of every EntityRenderer through public unique methods.
 * LevelRendererMixin reaches them by casting a renderer to EntityRendererAccessor, so code outside
 * the renderer hierarchy can ask whether a name tag applies and then draw it.
 */
package org.daldanex.tritium.mixin.client.renderer.culling;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.daldanex.tritium.api.EntityRendererAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Provides access to protected methods for rendering name tags.
 */
@Mixin(EntityRenderer.class)
public abstract class EntityRendererMixin<T extends Entity> implements EntityRendererAccessor<T> {

    @Shadow
    protected abstract boolean m_6512_(T entity);

    @Shadow
    protected abstract void m_7649_(T entity, Component component, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight);

    @Unique
    public boolean tritium_shouldShowName(T entity) {
        // Returns the shadowed m_6512_ result for the entity unchanged, with no extra checks.
        return m_6512_(entity);
    }

    @Unique
    public void tritium_renderNameTag(T entity, Component component, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTicks) {
        // Forwards the entity, component, stack, buffers and packed light straight to m_7649_, so
        // the caller must position poseStack before calling.
        this.m_7649_(entity, component, poseStack, bufferSource, packedLight);
    }
}
