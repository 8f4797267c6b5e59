// Stand-in for Minecraft 1.12.2 (see README): a player's abilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {

    /** disableDamage: creative or invulnerable. */
    public boolean field_75102_a;
}
