// Stand-in for Forge 14.23.5 (see README): something with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

        private ResourceLocation registryName;

        /** A name without a namespace takes the loading mod's id, or "minecraft" outside one. */
        public final T setRegistryName(String name) {
            String mod = Loader.activeModId();
            return setRegistryName(name.indexOf(':') >= 0 || mod == null
                    ? new ResourceLocation(name) : new ResourceLocation(mod, name));
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) {
                throw new IllegalStateException("registry name " + registryName + " is set already");
            }
            registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
