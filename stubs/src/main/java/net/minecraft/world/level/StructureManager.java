// Stand-in for the game's StructureManager: only a parameter type here.
package net.minecraft.world.level;

public interface StructureManager {
}
