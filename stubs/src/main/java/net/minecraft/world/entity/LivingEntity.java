// Stand-in for Minecraft 1.19.4: an entity with hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(String name) { super(name); }

    public abstract ItemStack m_21120_(InteractionHand hand);
}
