// Stand-in for Minecraft 1.19.4: a count of one item; an empty stack holds air.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    private static final Item AIR = Items.f_41852_;
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean isEmpty() { return item == AIR || count <= 0; }

    public Item m_41720_() { return isEmpty() ? AIR : item; }

    public int m_41613_() { return isEmpty() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { m_41764_(count - amount); }
}
