// Stand-in for Minecraft 1.19.4: a namespaced id argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }

    public static ResourceLocation m_107011_(CommandContext<?> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }

    @Override
    public ResourceLocation parse(StringReader reader) {
        // Constructor failures pass through here, while Minecraft turns an invalid id into a
        // syntax error.
        return new ResourceLocation(reader.readWhile(c -> ResourceLocation.isAllowedInResourceLocation((char) c)));
    }
}
