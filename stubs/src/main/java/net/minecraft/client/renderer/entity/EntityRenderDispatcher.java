// Stand-in for the game's EntityRenderDispatcher: one plain renderer for every entity, at full light.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Draws no shadow, fire or hitbox, unlike the game's dispatcher, which may add them around the
 * entity.
 */
public class EntityRenderDispatcher {
    private final EntityRenderer<Entity> renderer = new EntityRenderer<>();

    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return renderer;
    }

    public int m_114394_(Entity entity, float partialTicks) {
        return 0xF000F0;
    }

    public void render(Entity entity, double x, double y, double z, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffers, int light) {
        Vec3 offset = renderer.m_7860_(entity, partialTicks);
        poseStack.m_85836_();
        poseStack.m_85837_(x + offset.f_82479_, y + offset.f_82480_, z + offset.f_82481_);
        renderer.render(entity, partialTicks, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
