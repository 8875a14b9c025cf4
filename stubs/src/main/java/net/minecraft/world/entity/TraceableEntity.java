// Stand-in for the game's TraceableEntity: only a type here.
package net.minecraft.world.entity;

public interface TraceableEntity {
}
