// Stand-in for Minecraft 1.12.2 (see README): a namespaced name such as "flasksadditions:hydra_flask".
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    /** "namespace:path"; a name without a namespace is Minecraft's own. */
    public ResourceLocation(String name) {
        this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')),
                name.substring(name.indexOf(':') + 1));
    }

    /** getResourceDomain */
    public String func_110624_b() {
        return namespace;
    }

    /** getResourcePath */
    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        // Compares whole strings, so a ModelResourceLocation never equals a plain location here;
        // Minecraft's own equals compares only namespace and path.
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
