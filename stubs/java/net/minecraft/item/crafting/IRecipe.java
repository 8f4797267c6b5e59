// Stand-in for Minecraft 1.12.2 (see README): a crafting recipe, kept in the recipe registry.
// Crafting itself is not rebuilt.
package net.minecraft.item.crafting;

import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
}
