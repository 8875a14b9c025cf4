// Stand-in for the game's Screen (class_437): drawn into a graphics object, and closed.
package net.minecraft;

public abstract class class_437 {
    public void render(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void onClose() {
    }
}
