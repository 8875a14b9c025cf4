// Stand-in for the game's ItemStack (class_1799): only the item's id here.
package net.minecraft;

public record class_1799(String item) {
}
