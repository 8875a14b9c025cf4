// Stand-in for the game's Font (class_327): six pixels a character.
package net.minecraft;

public class class_327 {
    public int width(String text) {
        return text.length() * 6;
    }
}
