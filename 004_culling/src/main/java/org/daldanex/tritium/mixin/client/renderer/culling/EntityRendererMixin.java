/*
 * Adds two public forwarding methods to class_897 through a Mixin, so code outside its class
 * hierarchy can reach two of its protected methods; each passes its arguments through unchanged.
 */
package org.daldanex.tritium.mixin.client.renderer.culling;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {

    /**
     * Bound to the target's own method when the mixin is applied, so this signature must match it
     * exactly.
     */
    @Shadow
    protected abstract boolean method_3921(T entity);

    @Shadow
    protected abstract void method_3926(T entity, class_2561 displayName, class_4587 poseStack, class_4597 bufferSource, int light, float partialTick);

    @Unique
    public boolean tritium_shouldShowName(T entity) {
        return this.method_3921(entity);
    }

    @Unique
    public void tritium_renderNameTag(T entity, class_2561 displayName, class_4587 poseStack, class_4597 bufferSource, int light, float partialTick) {
        this.method_3926(entity, displayName, poseStack, bufferSource, light, partialTick);
    }
}
