// Stand-in for Forge 14.23.5 (see README): which mods are installed, and which mod is loading.
package net.minecraftforge.fml.common;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Loader {

    private static final Set<String> INSTALLED = new HashSet<>();
    private static String activeModId;

    public static boolean isModLoaded(String modId) {
        return INSTALLED.contains(modId);
    }

    /** The host's list of installed mod ids, replacing any before. */
    public static void install(Collection<String> modIds) {
        INSTALLED.clear();
        INSTALLED.addAll(modIds);
    }

    /** The id of the mod whose code is running, or null outside a mod's loading. */
    public static String activeModId() {
        return activeModId;
    }

    public static void activate(String modId) {
        activeModId = modId;
    }
}
