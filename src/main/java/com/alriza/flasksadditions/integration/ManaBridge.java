package com.alriza.flasksadditions.integration;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The addon's view of mana. The one seam through which JAWMS is reached, so that the flasks consult this and never the wizardry family themselves.
 *
 * <p>
 * An implementation either reaches a real mod or answers as if the player had no mana.
 */
public interface ManaBridge
{
    /** The player's maximum mana, or {@code 0} when there is no mana system to ask. */
    int maximumMana(EntityPlayer player);

    /** The player's current mana, or {@code 0} when there is no mana system to ask. */
    int currentMana(EntityPlayer player);

    /** Restores up to {@code points} of mana and returns what was actually applied. */
    int restore(EntityPlayer player, int points);

    /** Human-readable name of the mana system in use. */
    String describe();
}
