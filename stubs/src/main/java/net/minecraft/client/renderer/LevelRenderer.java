// Stand-in for the game's LevelRenderer: draws an entity at its place relative to the camera.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Only the position is interpolated; the game also interpolates the entity's yaw and passes it on.
 */
public class LevelRenderer {
    private final EntityRenderDispatcher f_109463_;

    public LevelRenderer(EntityRenderDispatcher dispatcher) {
        this.f_109463_ = dispatcher;
    }

    public void renderEntity(Entity entity, double camX, double camY, double camZ, float partialTick,
                             PoseStack poseStack, MultiBufferSource buffers) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()) - camX;
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) - camY;
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_()) - camZ;
        f_109463_.render(entity, x, y, z, partialTick, poseStack, buffers, f_109463_.m_114394_(entity, partialTick));
    }
}
