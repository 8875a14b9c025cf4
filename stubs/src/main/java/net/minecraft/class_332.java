// Stand-in for the game's GuiGraphics (class_332): records the text it is asked to draw, and where.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Text(String text, int x, int y) {
    }

    public final List<Text> drawn = new ArrayList<>();

    public int drawString(class_327 font, String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y));
        return x + font.width(text);
    }
}
