// Stand-in for the game's WorldGenLevel: only a parameter type here.
package net.minecraft.world.level;

public interface WorldGenLevel {
}
