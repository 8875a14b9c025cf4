/*
 * Gives every Entity its own out-of-camera flag, which TritiumClient.shouldSkipEntity writes
 * through tritium$setOutOfCamera on each decision. An entity counts as forced visible exactly
 * while isCurrentlyGlowing() is true.
 */
package org.daldanex.tritium.mixin.client.renderer.culling;

import net.minecraft.world.entity.Entity;

import org.daldanex.tritium.cull.iface.EntityVisibility;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every entity its culling state.
 */
@Mixin(Entity.class)
public abstract class EntityMixin implements EntityVisibility {

    @Unique
    private boolean tritium$outOfCamera;

    @Shadow
    public abstract boolean isCurrentlyGlowing();

    @Override
    public boolean tritium$isForcedVisible() {
        return isCurrentlyGlowing();
    }

    @Override
    public void tritium$setOutOfCamera(boolean outOfCamera) {
        this.tritium$outOfCamera = outOfCamera;
    }
}
