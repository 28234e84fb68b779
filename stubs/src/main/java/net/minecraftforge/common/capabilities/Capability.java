// Stand-in for Forge 45: one capability type, the same instance for every lookup of its name.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
