// Stand-in for Forge 14.23.5 (see README): the game's registries. Other mods are modelled no
// further than their ids: while one is installed (minecraft and everfillingflasks always are),
// every item id in its namespace counts as registered.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {

    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(Potion.class);

    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class) {
        @Override
        public boolean containsKey(ResourceLocation key) {
            return super.containsKey(key) || Loader.isModLoaded(key.func_110624_b());
        }
    };

    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(IRecipe.class);
}
