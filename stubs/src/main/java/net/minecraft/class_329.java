// Stand-in for the game's HUD, Gui (class_329): the stand-in game draws nothing of its own on it.
package net.minecraft;

public class class_329 {
    public void render(class_332 graphics, float partialTick) {
    }
}
