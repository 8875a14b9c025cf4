package org.daldanex.tritium.api;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/**
 * The name tag methods of every EntityRenderer, made public by EntityRendererMixin.
 */
public interface EntityRendererAccessor<T extends Entity> {

    boolean tritium_shouldShowName(T entity);

    void tritium_renderNameTag(T entity, Component component, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTicks);
}
