// Stand-in for Minecraft 1.19.4: the vanilla item the mod names, air, which is the item registry's default.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
}
