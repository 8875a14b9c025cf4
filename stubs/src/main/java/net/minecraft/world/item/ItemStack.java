// Stand-in for the game's ItemStack: an item, a count and a custom name as its only data (with both the plain and the m_ names that the code uses).
package net.minecraft.world.item;

import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

public class ItemStack {
    private final Item item;
    private int count;
    private String hoverName;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && Objects.equals(a.hoverName, b.hoverName);
    }

    public ItemStack setHoverName(Component name) {
        this.hoverName = name.getString();
        return this;
    }

    public Stream<String> getTags() {
        return item.tags.stream();
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }
}
