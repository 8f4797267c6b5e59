/*
 * Names each flask, the mod family it belongs to, its stable path and the default numbers it
 * starts from. The constants are grouped by family, and each passes its numbers positionally to
 * one of two constructors; the shorter one sets both heal-over-time values to zero. byPath maps a
 * path back to its constant, and the default accessors expose each number for the configuration to
 * override.
 */
package com.alriza.flasksadditions.item;

import com.alriza.flasksadditions.family.Family;

/**
 * The stable path and base numbers of each flask. Every number is a default only; the configuration overrides it.
 */
public enum FlaskId
{
    // Wizardry
    SIPHONING_FLASK(
        Family.WIZARDRY, "siphoning_flask", 4, 0.20, 600, 30, 1.00, 12, 5),
    /**
     * Positional order is family, path, max charges, heal percentage, recharge ticks, drink ticks,
     * hit threshold, potency, infusion slots. Here that means 4 charges, heal 0.30, 600 ticks (30
     * seconds) to recharge and 32 ticks to drink.
     */
    OVERFLOWING_FLASK(Family.WIZARDRY, "overflowing_flask", 4, 0.30, 600, 32, 1.00, 10, 6),
    MANASPRING_FLASK(
        Family.WIZARDRY, "manaspring_flask", 4, 0.18, 540, 26, 1.00, 8, 4),

    // Mo'Creatures
    UNICORN_HORN(
        Family.MO_CREATURES, "unicorn_horn", 3, 0.40, 720, 40, 1.00, 6, 3),
    BIG_CAT_FLASK(
        Family.MO_CREATURES, "big_cat_flask", 4, 0.22, 600, 15, 1.00, 8, 4),
    /**
     * The five sting flasks share identical defaults and differ only by path.
     */
    DARK_STING_FLASK(
        Family.MO_CREATURES, "dark_sting_flask", 6, 0.20, 500, 24, 1.00, 10, 4),
    EARTH_STING_FLASK(
        Family.MO_CREATURES, "earth_sting_flask", 6, 0.20, 500, 24, 1.00, 10, 4),
    FIRE_STING_FLASK(
        Family.MO_CREATURES, "fire_sting_flask", 6, 0.20, 500, 24, 1.00, 10, 4),
    FROST_STING_FLASK(
        Family.MO_CREATURES, "frost_sting_flask", 6, 0.20, 500, 24, 1.00, 10, 4),
    UNDEAD_STING_FLASK(
        Family.MO_CREATURES, "undead_sting_flask", 6, 0.20, 500, 24, 1.00, 10, 4),

    // Ice and Fire
    FIRE_DRAGON_FLASK(
        Family.ICE_AND_FIRE, "fire_dragon_flask", 3, 0.30, 720, 30, 1.00, 14, 6),
    /**
     * The three dragon flasks share one set of defaults.
     */
    ICE_DRAGON_FLASK(
        Family.ICE_AND_FIRE, "ice_dragon_flask", 3, 0.30, 720, 30, 1.00, 14, 6),
    LIGHTNING_DRAGON_FLASK(
        Family.ICE_AND_FIRE, "lightning_dragon_flask", 3, 0.30, 720, 30, 1.00, 14, 6),
    SEA_SERPENT_FLASK(
        Family.ICE_AND_FIRE, "sea_serpent_flask", 5, 0.24, 600, 30, 1.00, 10, 5),
    // The hydra and the pixie also heal over time.
    HYDRA_FLASK(
        Family.ICE_AND_FIRE, "hydra_flask", 4, 0.00, 600, 34, 1.00, 12, 5, 0.30, 120),
    /**
     * The long form adds a heal-over-time fraction and its length in ticks. This flask heals 0.12
     * at once plus 0.22 spread over 200 ticks (10 seconds), while the hydra above heals 0.00 at
     * once and 0.30 over 120 ticks.
     */
    PIXIE_FLASK(
        Family.ICE_AND_FIRE, "pixie_flask", 4, 0.12, 600, 26, 1.00, 8, 5, 0.22, 200),

    // Fish's Undead Rising
    UNDYING_HEART_FLASK(
        Family.FISHS_UNDEAD_RISING, "undying_heart_flask", 4, 0.40, 680, 30, 1.00, 12, 4),
    ECTOPLASM_SKULL(
        Family.FISHS_UNDEAD_RISING, "ectoplasm_skull", 4, 0.26, 600, 22, 1.00, 9, 5),
    HOLY_WATER_FLASK(
        Family.FISHS_UNDEAD_RISING, "holy_water_flask", 3, 0.30, 560, 36, 1.00, 11, 5),

    // Aether
    SKYROOT_GOURD(Family.AETHER, "skyroot_gourd", 2, 0.28, 360, 24, 1.00, 8, 4),
    AMBROSIUM_FLASK(Family.AETHER, "ambrosium_flask", 6, 0.25, 640, 30, 1.00, 10, 5),
    ZANITE_FLASK(Family.AETHER, "zanite_flask", 4, 0.25, 600, 30, 1.00, 12, 6),

    // Defiled Lands
    DEFILED_FLASK(
        Family.DEFILED_LANDS, "defiled_flask", 4, 0.00, 600, 24, 1.00, 10, 5, 0.42, 200),
    /**
     * Scarlite has the longest default recharge, 800 ticks, which is 40 seconds.
     */
    SCARLITE_FLASK(
        Family.DEFILED_LANDS, "scarlite_flask", 4, 0.32, 800, 30, 1.00, 8, 5);

    private final Family family;
    private final String path;
    private final int maxCharges;
    private final double healPercentage;
    private final int rechargeTicks;
    private final int drinkTicks;
    private final double hitThreshold;
    private final int potency;
    private final int infusionSlots;
    /**
     * Zero for every flask built through the short constructor.
     */
    private final double healOverTimePercentage;
    private final int healOverTimeTicks;

    FlaskId(final Family family, final String path, final int maxCharges, final double healPercentage,
            final int rechargeTicks, final int drinkTicks, final double hitThreshold,
            final int potency, final int infusionSlots)
    {
        // Passes 0 for the heal-over-time fraction and 0 ticks, so these flasks have no heal over
        // time unless the configuration gives them one.
        this(family, path, maxCharges, healPercentage, rechargeTicks, drinkTicks, hitThreshold, potency, infusionSlots, 0, 0);
    }

    FlaskId(final Family family, final String path, final int maxCharges, final double healPercentage,
            final int rechargeTicks, final int drinkTicks, final double hitThreshold,
            final int potency, final int infusionSlots, final double healOverTimePercentage, final int healOverTimeTicks)
    {
        this.family = family;
        this.path = path;
        this.maxCharges = maxCharges;
        this.healPercentage = healPercentage;
        this.rechargeTicks = rechargeTicks;
        this.drinkTicks = drinkTicks;
        this.hitThreshold = hitThreshold;
        this.potency = potency;
        this.infusionSlots = infusionSlots;
        this.healOverTimePercentage = healOverTimePercentage;
        this.healOverTimeTicks = healOverTimeTicks;
    }

    /** The flask with this path; throws if there is none. */
    public static FlaskId byPath(final String path)
    {
        // Scans every constant in declaration order. Paths are distinct, so the first match is the
        // only one. A null or unknown path matches nothing and throws IllegalArgumentException
        // rather than returning null.
        for (FlaskId id : values())
        {
            if (id.path.equals(path))
            {
                return id;
            }
        }
        throw new IllegalArgumentException("no flask with path " + path);
    }

    public Family family()
    {
        return family;
    }

    /**
     * AddonFlaskDefinition builds its journal text key from this path and logs effect failures
     * under it, so renaming a path changes those keys.
     */
    public String path()
    {
        return path;
    }

    public int defaultMaxCharges()
    {
        return maxCharges;
    }

    public double defaultHealPercentage()
    {
        return healPercentage;
    }

    public int defaultRechargeTicks()
    {
        return rechargeTicks;
    }

    public int defaultDrinkTicks()
    {
        return drinkTicks;
    }

    public double defaultHitThreshold()
    {
        return hitThreshold;
    }

    public int defaultPotency()
    {
        return potency;
    }

    public int defaultInfusionSlots()
    {
        return infusionSlots;
    }

    public double defaultHealOverTimePercentage()
    {
        return healOverTimePercentage;
    }

    public int defaultHealOverTimeTicks()
    {
        return healOverTimeTicks;
    }
}
