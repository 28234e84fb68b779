// Stand-in for Minecraft 1.19.4: a player with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;

    protected Player(String name, Inventory inventory) {
        super(name);
        this.inventory = inventory;
    }

    public Inventory m_150109_() { return inventory; }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives an empty stack here; Minecraft returns the off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.f_41583_;
    }

    public abstract void m_5661_(Component message, boolean actionBar);
}
