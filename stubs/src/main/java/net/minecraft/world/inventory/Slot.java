// Stand-in for the game's inventory Slot: holds one stack that a player takes from.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final ItemStack stack;

    public Slot(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack m_7993_() {
        return stack;
    }

    /** Takes up to count items from the stack and returns them. */
    public ItemStack tryRemove(int count, int decrement, Player player) {
        int taken = Math.min(count, stack.getCount());
        stack.setCount(stack.getCount() - taken);
        return new ItemStack(stack.getItem(), taken);
    }
}
