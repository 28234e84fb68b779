// Stand-in for Minecraft 1.19.4: block sounds.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56736_ = new SoundType();

    private SoundType() {}
}
