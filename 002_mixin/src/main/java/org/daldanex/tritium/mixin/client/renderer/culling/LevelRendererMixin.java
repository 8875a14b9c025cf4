/*
 * Hooks the start of renderEntity and cancels it for entities that TritiumClient says should be
 * skipped, so their vanilla render body never runs that frame. Entities that don't implement
 * EntityVisibility, are forced visible, or have f_19811_ set always render, and their
 * out-of-camera flag is cleared. When a render is cancelled but name tag culling is off, the tag
 * is still drawn. It goes through the entity's own renderer looked up from f_109463_, at a
 * camera-relative position this mixin computes itself.
 */
package org.daldanex.tritium.mixin.client.renderer.culling;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.util.Mth;

import org.daldanex.tritium.api.EntityRendererAccessor;
import org.daldanex.tritium.client.TritiumClient;
import org.daldanex.tritium.config.TritiumConfigBase;
import org.daldanex.tritium.cull.iface.EntityVisibility;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips entity rendering for entities that have been marked as not in the client camera.
 * Name tags of skipped entities are still rendered when name tag culling is disabled.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    /**
     * Shadowed dispatcher used both to look up each entity's renderer and to supply the
     * packedLight value for the name tag.
     */
    @Final
    @Shadow private EntityRenderDispatcher f_109463_;

    @Inject(method = "renderEntity", at = @At("HEAD"), cancellable = true)
    private void tritium$skipCulledEntityButMaybeRenderNameTag(net.minecraft.world.entity.Entity entity,
                                         double camX, double camY, double camZ,
                                         float tickDelta,
                                         PoseStack matricesStack, MultiBufferSource vertexConsumers,
                                         CallbackInfo ci) {
        // With culling disabled nothing is touched, so out-of-camera flags keep whatever value
        // they last had.
        if (!TritiumConfigBase.Rendering.EntityCulling.enableCulling) {
            return;
        }

        TritiumClient client = TritiumClient.instance;
        // With no client instance there is no skip decision to make, so vanilla rendering
        // proceeds.
        if (client == null) return;

        if (!(entity instanceof EntityVisibility cullable) || cullable.tritium$isForcedVisible() || entity.f_19811_) {
            //Reset visibility flag
            if (entity instanceof EntityVisibility cullable) cullable.tritium$setOutOfCamera(false);
            return;
        }

        // The order matters here: the optional name tag is drawn first, then the cancel at HEAD
        // skips the entire original renderEntity body.
        if (client.shouldSkipEntity(entity)) {
            // The tag is drawn only when name tag culling is off, both the stack and the buffer
            // source are non-null, and the renderer agrees a name should show.
            if (!TritiumConfigBase.Rendering.EntityCulling.enableNameTagCulling
                    && matricesStack != null && vertexConsumers != null
                    && tritium$shouldRenderNameTag(entity)) {
                tritium$renderNameTag(entity, camX, camY, camZ, tickDelta, matricesStack, vertexConsumers);
            }
            ci.cancel();
        } else {
            // An entity that is not skipped is drawn normally, and its out-of-camera flag is reset
            // so it can't stay stale.
            cullable.tritium$setOutOfCamera(false);
        }
    }

    @Unique
    private boolean tritium$shouldRenderNameTag(net.minecraft.world.entity.Entity entity) {
        EntityRenderer<net.minecraft.world.entity.Entity> renderer =
                (EntityRenderer<net.minecraft.world.entity.Entity>) this.f_109463_.m_114382_(entity);
        // Gives false when the renderer isn't an EntityRendererAccessor, so such renderers never
        // get a redrawn tag.
        return renderer instanceof EntityRendererAccessor accessor && accessor.tritium_shouldShowName(entity);
    }

    @Unique
    private void tritium$renderNameTag(net.minecraft.world.entity.Entity entity,
                                        double camX, double camY, double camZ,
                                        float tickDelta,
                                        PoseStack matricesStack,
                                        MultiBufferSource vertexConsumers) {
        EntityRenderer<net.minecraft.world.entity.Entity> renderer =
                (EntityRenderer<net.minecraft.world.entity.Entity>) this.f_109463_.m_114382_(entity);
        if (renderer instanceof EntityRendererAccessor accessor) {

            // Each axis blends the entity's f_1979x_ field with its current coordinate through
            // Mth.m_14139_ using tickDelta. It then subtracts the camera coordinate, so the result
            // is relative to the camera.
            double interpolatedX = Mth.m_14139_(tickDelta, entity.f_19790_, entity.m_20185_()) - camX;
            double interpolatedY = Mth.m_14139_(tickDelta, entity.f_19791_, entity.m_20186_()) - camY;
            double interpolatedZ = Mth.m_14139_(tickDelta, entity.f_19792_, entity.m_20189_()) - camZ;

            // Adds the renderer's m_7860_ offset for this entity and tickDelta on top of the
            // camera-relative position.
            net.minecraft.world.phys.Vec3 vec3d = renderer.m_7860_(entity, tickDelta);
            double x = interpolatedX + vec3d.f_82479_;
            double y = interpolatedY + vec3d.f_82480_;
            double z = interpolatedZ + vec3d.f_82481_;

            // The translation by (x, y, z) and the tag call sit between m_85836_ and m_85849_,
            // which must stay paired so later draws start from the same stack state.
            matricesStack.m_85836_();
            matricesStack.m_85837_(x, y, z);
            accessor.tritium_renderNameTag(entity, entity.m_5446_(), matricesStack, vertexConsumers, this.f_109463_.m_114394_(entity, tickDelta), tickDelta);
            matricesStack.m_85849_();
        }
    }
}
