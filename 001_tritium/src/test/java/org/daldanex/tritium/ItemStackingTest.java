/*
 * Ticks a level of dropped item entities to check merging. Stacks of the same item within range
 * must merge only on lag ticks, and never past the maximum stack size. A creative player taking
 * one item from a slot overfilled to 100 must find the slot first clamped to
 * EntityStacking.maxStackSize.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.daldanex.tritium.config.TritiumConfigBase.Entities.EntityStacking;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 5 and 6: item entities merge, and creative players take from clamped slots. */
class ItemStackingTest {
    /**
     * Two different items, both limited to 64, so stacks of one must never merge with stacks of
     * the other.
     */
    private static final Item STONE = new Item(64, "minecraft:stone_tool_materials");
    private static final Item DIRT = new Item(64);
    private final Level level = new Level();

    @BeforeEach
    void stackingOn() {
        // The settings are static and tests change them, so each test resets them: merge every 2
        // ticks, within 2 blocks, capped at 64.
        EntityStacking.enable = true;
        EntityStacking.lagTicks = 2;
        EntityStacking.range = 2.0;
        EntityStacking.maxEntityCount = 1;
        EntityStacking.maxStackSize = 64;
    }

    private ItemEntity drop(Item item, int count, double x, int tickCount) {
        ItemEntity entity = new ItemEntity(level, x, 64, 0, new ItemStack(item, count));
        // Setting tickCount directly chooses where in the lag cycle the next level.tick() lands.
        entity.tickCount = tickCount;
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void sameItemsInRangeMergeOnTheLagTickOnly() {
        ItemEntity first = drop(STONE, 10, 0, 1);
        ItemEntity second = drop(STONE, 20, 1, 1);
        ItemEntity otherItem = drop(DIRT, 5, 0.5, 1);
        ItemEntity farAway = drop(STONE, 5, 10, 1);
        // This fifth stack is within range of first at x 0 but carries a custom name. The count of
        // 30 below shows first gained only second's 20.
        drop(STONE, 5, -1, 1).getItem().setHoverName(Component.literal("Named"));

        level.tick(); // tickCount 2: not a lag tick
        assertEquals(10, first.getItem().getCount());
        assertFalse(second.isRemoved());

        level.tick(); // tickCount 3: (3 - 1) % 2 == 0
        // The count is 10 + 20, and second is removed. The dirt at x 0.5 is a different item, and
        // the stone at x 10 is 10 blocks off, beyond range 2.
        assertEquals(30, first.getItem().getCount());
        assertTrue(second.isRemoved());
        assertEquals(5, otherItem.getItem().getCount());
        assertEquals(5, farAway.getItem().getCount());
        assertFalse(otherItem.isRemoved() || farAway.isRemoved());
    }

    @Test
    void mergeStopsAtTheMaxStackSizeAndStackingOffLeavesItemsApart() {
        // From tickCount 0 the tick lands on 1, and (1 - 1) % 2 == 0 makes it a merge tick. But 40
        // + 30 = 70 would pass 64, so neither stack changes.
        ItemEntity big = drop(STONE, 40, 0, 0);
        ItemEntity other = drop(STONE, 30, 1, 0);
        level.tick();
        assertEquals(40, big.getItem().getCount());
        assertEquals(30, other.getItem().getCount());

        // With stacking off, two single dirt items half a block apart stay apart even on a merge
        // tick.
        EntityStacking.enable = false;
        ItemEntity small = drop(DIRT, 1, 5, 0);
        ItemEntity small2 = drop(DIRT, 1, 5.5, 0);
        level.tick();
        assertFalse(small.isRemoved() || small2.isRemoved());
        assertEquals(1, small.getItem().getCount());
    }

    private static int countLeftAfterTakingOne(boolean creative) {
        Player player = new Player();
        // The flag f_35937_ on m_150110_() is set from the creative argument.
        player.m_150110_().f_35937_ = creative;
        Slot slot = new Slot(new ItemStack(STONE, 100));
        // Either way, exactly one item comes back; only what is left in the slot differs.
        assertEquals(1, slot.tryRemove(1, 1, player).getCount());
        return slot.m_7993_().getCount();
    }

    @Test
    void creativePlayerTakesFromSlotClampedToTheMaximum() {
        // Creative: 100 is clamped to 64, and taking one leaves 63. Otherwise the one comes from
        // the full 100, leaving 99.
        assertEquals(63, countLeftAfterTakingOne(true));
        assertEquals(99, countLeftAfterTakingOne(false));
        // A cap of 0 disables the clamp, and so does turning stacking off; both leave 99.
        EntityStacking.maxStackSize = 0;
        assertEquals(99, countLeftAfterTakingOne(true));
        EntityStacking.maxStackSize = 64;
        EntityStacking.enable = false;
        assertEquals(99, countLeftAfterTakingOne(true));
    }
}
