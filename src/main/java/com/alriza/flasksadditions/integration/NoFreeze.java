package com.alriza.flasksadditions.integration;

import com.alriza.flasksadditions.window.FreezeBridge;

import net.minecraft.entity.EntityLivingBase;

/**
 * The freeze bridge used when Ice and Fire is absent. It always declines, which tells the caller to fall back to Slowness.
 */
public final class NoFreeze implements FreezeBridge
{
    public static final NoFreeze INSTANCE = new NoFreeze();

    private NoFreeze()
    {
    }

    @Override
    public boolean freeze(EntityLivingBase entity, int ticks)
    {
        // Always declining is the signal for the caller to apply Slowness instead. The class has
        // no state, so one shared instance serves everyone.
        return false;
    }

    @Override
    public String describe()
    {
        return "Slowness fallback (Ice and Fire absent)";
    }
}
