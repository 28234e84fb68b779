// Stand-in for Minecraft 1.19.4: any saved data tag.
package net.minecraft.nbt;

public interface Tag {
}
