package com.alriza.flasksadditions.family;

import net.minecraftforge.fml.common.Loader;

/**
 * Asks Forge which mods are installed.
 */
public final class ForgeModPresence implements Families.Presence {

    @Override
    public boolean isInstalled(String modId) {
        return Loader.isModLoaded(modId);
    }
}
