// Stand-in for the game's RandomSource: only a parameter type here.
package net.minecraft.util;

public interface RandomSource {
}
