package com.alriza.flasksadditions.integration;

import com.alriza.flasksadditions.family.Families;
import com.alriza.flasksadditions.family.Family;
import com.alriza.flasksadditions.integration.iceandfire.IceAndFireFreeze;
import com.alriza.flasksadditions.integration.jawms.JawmsManaBridge;
import com.alriza.flasksadditions.window.FreezeBridge;

/**
 * Chooses the strategies, in one place, from what is actually installed, so the rest of the addon only ever talks to the
 * interfaces below.
 */
public final class Bridges
{
    private Bridges()
    {
    }

    /**
     * Only a PRESENT wizardry family gets the JAWMS bridge; every other state gets the inert one.
     * Each call builds a new bridge, and with it a fresh once-only failure flag.
     */
    public static ManaBridge mana(Families families)
    {
        if (families.decision(Family.WIZARDRY).state() == Families.State.PRESENT)
        {
            return new JawmsManaBridge();
        }
        return NoMana.INSTANCE;
    }

    /**
     * The same rule as for mana: only a PRESENT Ice and Fire family gets the real freeze, and
     * anything else declines.
     */
    public static FreezeBridge freeze(Families families)
    {
        if (families.decision(Family.ICE_AND_FIRE).state() == Families.State.PRESENT)
        {
            return new IceAndFireFreeze();
        }
        return NoFreeze.INSTANCE;
    }
}
