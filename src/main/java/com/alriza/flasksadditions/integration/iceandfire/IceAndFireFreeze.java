package com.alriza.flasksadditions.integration.iceandfire;

import com.github.alexthe666.iceandfire.entity.FrozenEntityProperties;
import com.alriza.flasksadditions.Log;
import com.alriza.flasksadditions.window.FreezeBridge;

import net.ilexiconn.llibrary.server.entity.EntityPropertiesHandler;
import net.minecraft.entity.EntityLivingBase;

/**
 * The {@link FreezeBridge} over Ice and Fire, freezing through its frozen entity properties.
 */
public final class IceAndFireFreeze implements FreezeBridge
{
    /** Whether a failure has already been reported. */
    private boolean failureLogged;

    @Override
    public boolean freeze(EntityLivingBase entity, int ticks)
    {
        try
        {
            FrozenEntityProperties frozen = EntityPropertiesHandler.INSTANCE.getProperties(entity, FrozenEntityProperties.class);
            // When an entity has no frozen properties, the call declines without logging, and the
            // caller falls back to Slowness.
            if (frozen == null)
            {
                return false;
            }
            frozen.setFrozenFor(ticks);
            return true;
        }
        catch (RuntimeException | LinkageError failure)
        {
            // LinkageError is caught as well as RuntimeException, which covers Ice and Fire
            // classes that are missing or incompatible at run time. The call declines either way.
            return logOnce(failure);
        }
    }

    /** Reports the first failure and declines, so the caller falls back to Slowness. */
    private boolean logOnce(Throwable failure)
    {
        // The flag is plain and kept per instance, so each bridge logs only its own first failure.
        // Later failures stay silent but are still attempted.
        if (!failureLogged)
        {
            failureLogged = true;
            Log.LOGGER.error("Ice and Fire's freeze failed; that attacker got Slowness instead. "
                            + "Logged once; later calls are still tried.",
                            failure);
        }
        return false;
    }

    @Override
    public String describe()
    {
        return "Ice and Fire freeze";
    }
}
