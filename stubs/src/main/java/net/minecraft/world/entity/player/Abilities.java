// Stand-in for the game's player Abilities: instant build (creative).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
