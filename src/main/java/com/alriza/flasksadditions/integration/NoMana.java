package com.alriza.flasksadditions.integration;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The mana bridge used when JAWMS is absent. Applies nothing and reports nothing, so a flask whose effect is to top up mana is still
 * safe to drink without the wizardry family.
 */
public final class NoMana implements ManaBridge
{
    public static final NoMana INSTANCE = new NoMana();

    private NoMana()
    {
    }

    @Override
    public int maximumMana(EntityPlayer player)
    {
        return 0;
    }

    @Override
    public int currentMana(EntityPlayer player)
    {
        return 0;
    }

    @Override
    public int restore(EntityPlayer player, int points)
    {
        // Nothing is applied, whatever points asks for. Callers see zero restored and need no
        // separate absence check.
        return 0;
    }

    @Override
    public String describe()
    {
        return "no mana (JAWMS absent)";
    }
}
