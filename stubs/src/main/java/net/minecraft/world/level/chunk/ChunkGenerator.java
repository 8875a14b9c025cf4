// Stand-in for the game's ChunkGenerator: only a parameter type here.
package net.minecraft.world.level.chunk;

public interface ChunkGenerator {
}
