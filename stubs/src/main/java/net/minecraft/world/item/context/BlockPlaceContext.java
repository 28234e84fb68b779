// Stand-in for Minecraft 1.19.4: the placing of a block by a player facing one way.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction horizontalDirection;

    public BlockPlaceContext(Direction horizontalDirection) { this.horizontalDirection = horizontalDirection; }

    public Direction m_8125_() { return horizontalDirection; }
}
