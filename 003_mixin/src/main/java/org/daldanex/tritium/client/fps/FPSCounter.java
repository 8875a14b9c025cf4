package org.daldanex.tritium.client.fps;

import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Counts the frames it is drawn in and shows how many fell in the last whole second, at the
 * bottom right of the screen.
 */
public class FPSCounter {
    private static final FPSCounter INSTANCE = new FPSCounter();
    private static final long SECOND = 1_000_000_000L;

    private long secondStart = System.nanoTime();
    private int frames;
    private int fps;

    public static FPSCounter getInstance() {
        return INSTANCE;
    }

    public void render(class_332 guiGraphics, class_327 font, int width, int height) {
        frames++;
        long now = System.nanoTime();
        if (now - secondStart >= SECOND) {
            fps = frames;
            frames = 0;
            secondStart = now;
        }
        String text = fps + " FPS";
        guiGraphics.drawString(font, text, width - font.width(text) - 2, height - 10, 0xFFFFFF);
    }
}
