// Stand-in for the game's ServerLevelAccessor: only a parameter type here.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
