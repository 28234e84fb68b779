// Stand-in for Minecraft 1.19.4: a level is only its side here; there are no blocks in it.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
}
