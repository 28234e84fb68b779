// Stand-in for Minecraft 1.19.4: the item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /** Placing happens through the block here, so the item keeps nothing of it. */
    public BlockItem(Block block, Properties properties) { super(properties); }
}
