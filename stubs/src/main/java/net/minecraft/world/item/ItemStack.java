// Stand-in for the game's ItemStack: an item and a count (with both the plain and the m_ names that the code uses).
package net.minecraft.world.item;

import java.util.stream.Stream;

public class ItemStack {
    private final Item item;
    private int count;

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
