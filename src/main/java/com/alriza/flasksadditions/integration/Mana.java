package com.alriza.flasksadditions.integration;

/**
 * Holds the one mana bridge for the rest of the addon. Falls back to {@link NoMana} until told otherwise, so a flask that tops up mana is safe to drink in a world where the
 * wizardry family is absent.
 */
public final class Mana
{
    /**
     * This is volatile so a bridge installed on one thread is seen by readers on others. It is
     * never null, because use maps null to the default.
     */
    private static volatile ManaBridge bridge = NoMana.INSTANCE;

    private Mana()
    {
    }

    /** Installs the bridge to use. Passing {@code null} installs the inert default. */
    public static void use(ManaBridge installed)
    {
        bridge = installed == null ? NoMana.INSTANCE : installed;
    }

    public static ManaBridge bridge()
    {
        return bridge;
    }
}
