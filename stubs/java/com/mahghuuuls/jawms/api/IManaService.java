// Stand-in for the JAWMS API (see README): a player's mana.
package com.mahghuuuls.jawms.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public interface IManaService {

    int getMaximumMana(EntityPlayer player);

    int getCurrentMana(EntityPlayer player);

    /** Adds mana up to the maximum, on behalf of a cause. */
    ManaMutationResult restoreMana(EntityPlayer player, int amount, ResourceLocation cause);
}
