// Stand-in for Minecraft 1.19.4: a player's 36 main slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int selected;

    public ItemStack getSelected() { return f_35974_.get(selected); }

    /** Fills stacks of the same item up to the item's max stack size, then empty slots; false when not all fit. */
    public boolean add(ItemStack stack) {
        Item item = stack.m_41720_();
        int max = item.m_41459_();
        for (ItemStack slot : f_35974_) {
            if (stack.isEmpty()) break;
            if (slot.isEmpty() || slot.m_41720_() != item) continue;
            int moved = Math.max(0, Math.min(stack.m_41613_(), max - slot.m_41613_()));
            slot.m_41764_(slot.m_41613_() + moved);
            stack.m_41774_(moved);
        }
        for (int i = 0; i < f_35974_.size() && !stack.isEmpty(); i++) {
            if (!f_35974_.get(i).isEmpty()) continue;
            int moved = Math.min(stack.m_41613_(), max);
            f_35974_.set(i, new ItemStack(item, moved));
            stack.m_41774_(moved);
        }
        return stack.isEmpty();
    }
}
