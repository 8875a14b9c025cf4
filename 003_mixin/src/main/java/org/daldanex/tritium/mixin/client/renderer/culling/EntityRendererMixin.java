/*
 * Exposes two protected class_897 methods, method_3921 and method_3926, as public methods added to
 * every renderer, so code holding a renderer can call them directly. Each wrapper only forwards
 * its call.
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

    @Shadow protected abstract boolean method_3921(T entity);
    @Shadow protected abstract void method_3926(T entity, class_2561 text, class_4587 poseStack, class_4597 multiBufferSource, int light);

    @Unique
    public boolean tritium_shouldShowName(T entity) {
        return this.method_3921(entity);
    }

    @Unique
    public void tritium_renderNameTag(T entity, class_2561 text, class_4587 poseStack, class_4597 multiBufferSource, int light, float partialTick) {
        this.method_3926(entity, text, poseStack, multiBufferSource, light);
    }
}
