// Stand-in for the game's Item: its maximum stack size and tags.
package net.minecraft.world.item;

import java.util.List;

public class Item {
    final int maxStackSize;
    final List<String> tags;

    public Item(int maxStackSize, String... tags) {
        this.maxStackSize = maxStackSize;
        this.tags = List.of(tags);
    }
}
