// Stand-in for Minecraft 1.19.4: an entity with hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level, String name) { super(level, name); }

    public abstract ItemStack m_21120_(InteractionHand hand);
}
