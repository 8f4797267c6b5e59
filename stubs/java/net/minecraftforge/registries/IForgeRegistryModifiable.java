// Stand-in for Forge 14.23.5 (see README): a registry whose entries can be taken out again.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryModifiable<V extends IForgeRegistryEntry<V>> extends IForgeRegistry<V> {

    void clear();

    V remove(ResourceLocation key);
}
