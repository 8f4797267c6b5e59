package com.alriza.flasksadditions.window;

import net.minecraft.entity.EntityLivingBase;

/**
 * A way to freeze the target of the ice retaliation, supplied by another mod.
 */
public interface FreezeBridge {

    /**
     * Freezes the target for {@code ticks}.
     *
     * @return whether the target was frozen
     */
    boolean freeze(EntityLivingBase target, int ticks);

    /** A description of this bridge. */
    String describe();
}
