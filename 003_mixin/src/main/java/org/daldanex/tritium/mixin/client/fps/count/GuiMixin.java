/*
 * Draws the FPS counter over the HUD. Each time class_329's render finishes, it gets the client
 * from class_310.method_1551, takes its font and the window width and height, and passes them with
 * the graphics object to the shared FPSCounter instance.
 */
package org.daldanex.tritium.mixin.client.fps.count;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.daldanex.tritium.client.fps.FPSCounter;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class GuiMixin {

    /**
     * The TAIL injection runs after the rest of render has drawn, so the counter is drawn last in
     * the frame. The partialTick argument is not used.
     */
    @Inject(method = "render",
            at = @At(value = "TAIL"))
    private void onRenderAfterChat(class_332 guiGraphics, float partialTick, CallbackInfo ci) {
        tritium$renderFPSCounter(guiGraphics);
    }

    @Unique
    private void tritium$renderFPSCounter(class_332 guiGraphics) {
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;
        // The dimensions are read from method_22683 every frame, so FPSCounter always gets the
        // current method_4486 and method_4502 values.
        int width = minecraft.method_22683().method_4486();
        int height = minecraft.method_22683().method_4502();

        FPSCounter.getInstance().render(guiGraphics, font, width, height);
    }
}
