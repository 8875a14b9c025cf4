// Stand-in for the game's Player: its abilities.
package net.minecraft.world.entity.player;

public class Player {
    private final Abilities abilities = new Abilities();

    public Abilities m_150110_() {
        return abilities;
    }
}
