/*
 * Turns a flask's configured effect values into the argument array its tooltip lang entry is
 * formatted with. The arguments method picks the EffectValues subtype by the flask's id and passes
 * each field through percent, seconds, number or level. Fractions become whole percentages, tick
 * counts become seconds and amplifiers become levels. Every helper is static and keeps no state,
 * so the result follows whatever FlaskValues the caller hands in.
 */
package com.alriza.flasksadditions.item;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;

import java.util.Locale;

/**
 * The numbers a flask's tooltip speaks, taken from the same {@link ConfigSnapshot} the behaviours act on, so the tooltip
 * follows the configured values rather than fixed ones.
 */
public final class EffectTooltip
{
    /** Roman numerals for levels I to X; higher levels are written as digits. */
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    private EffectTooltip()
    {
    }

    /**
     * The arguments for a flask's tooltip line, in the order its lang entry expects them.
     */
    public static Object[] arguments(ConfigSnapshot.FlaskValues values)
    {
        // The order and count of each array are tied to that flask's lang entry, so changing an
        // array here without changing the entry shifts or drops placeholders.
        switch (values.id())
        {
        case SIPHONING_FLASK: {
            EffectValues.ManaFirst e = values.effect(EffectValues.ManaFirst.class);
            return new Object[] {percent(e.manaPercentage), percent(e.healCap)};
        }
        case OVERFLOWING_FLASK:
            return new Object[] {percent(values.effect(EffectValues.HealthFirst.class).manaCap)};
        case MANASPRING_FLASK:
            return new Object[] {percent(values.effect(EffectValues.FixedSplit.class).manaPercentage)};
        case UNICORN_HORN:
            return new Object[] {percent(values.effect(EffectValues.Cleanse.class).bonusPerEffectRemoved)};
        // The four sting flasks that fall through to this case share one layout: arm time, effect
        // level, then effect duration.
        case DARK_STING_FLASK:
        case EARTH_STING_FLASK:
        case FROST_STING_FLASK:
        case UNDEAD_STING_FLASK: {
            EffectValues.NextHit e = values.effect(EffectValues.NextHit.class);
            return new Object[] {seconds(e.armTicks), level(e.effectAmplifier),
                                 seconds(e.effectTicks)};
        }
        // The fire sting gives no level, only arm time and effect duration, so its lang entry has
        // one placeholder fewer than the other stings.
        case FIRE_STING_FLASK: {
            EffectValues.NextHit e = values.effect(EffectValues.NextHit.class);
            return new Object[] {seconds(e.armTicks), seconds(e.effectTicks)};
        }
        case FIRE_DRAGON_FLASK: {
            EffectValues.Burn e = values.effect(EffectValues.Burn.class);
            // The damage is cast to float only to reuse number, so a damage of 4 shows as "4" and
            // 2.5 as "2.5".
            return new Object[] {seconds(e.windowTicks), number((float)e.damage),
                                 seconds(e.burnTicks)};
        }
        case ICE_DRAGON_FLASK: {
            EffectValues.Freeze e = values.effect(EffectValues.Freeze.class);
            return new Object[] {seconds(e.windowTicks), seconds(e.freezeTicks)};
        }
        case LIGHTNING_DRAGON_FLASK: {
            EffectValues.Lightning e = values.effect(EffectValues.Lightning.class);
            return new Object[] {seconds(e.windowTicks), number((float)e.damage)};
        }
        case SEA_SERPENT_FLASK: {
            EffectValues.SeaSerpent e = values.effect(EffectValues.SeaSerpent.class);
            return new Object[] {seconds(e.waterBreathingTicks), seconds(e.submergedRechargeTicks),
                                                                                                   seconds(e.tridentArmTicks),
                                                                                                   percent(e.tridentBonus)};
        }
        case HYDRA_FLASK:
            // Passed through unformatted, unlike every other value here, so it appears exactly as
            // the config field holds it.
            return new Object[] {values.effect(EffectValues.HealthScaledHeal.class)
                                                                                           .extraSecondsNearDeath};
        case UNDYING_HEART_FLASK: {
            EffectValues.SelfPotion e = values.effect(EffectValues.SelfPotion.class);
            return new Object[] {level(e.effectAmplifier), seconds(e.effectTicks)};
        }
        case ECTOPLASM_SKULL:
            return new Object[] {seconds(values.effect(EffectValues.SelfPotion.class).effectTicks)};
        case HOLY_WATER_FLASK: {
            EffectValues.Blessing e = values.effect(EffectValues.Blessing.class);
            String magic = number((float)e.magicDamage);
            // The same formatted magic damage fills two placeholders of the lang entry.
            return new Object[] {seconds(e.windowTicks), magic, magic,
                                                                                              seconds(e.undeadBurnTicks)};
        }
        case ZANITE_FLASK:
            return new Object[] {
                                    percent(values.effect(EffectValues.SpentCharges.class).bonusPerSpentCharge)};
        case DEFILED_FLASK:
            return new Object[] {percent(values.effect(EffectValues.SelfDamage.class).costPercentage)};
        case SCARLITE_FLASK:
            return new Object[] {seconds(values.effect(EffectValues.KillRefill.class).ticksPerKill)};
        // BIG_CAT_FLASK, PIXIE_FLASK, SKYROOT_GOURD and AMBROSIUM_FLASK have no case and land
        // here, so their lang entries receive no arguments.
        default:
            return new Object[0];
        }
    }

    /** A fraction as a whole percentage. */
    static int percent(double fraction)
    {
        // Rounds half up to the nearest whole percent: 0.20 gives 20, and 0.125 gives 12.5, which
        // rounds to 13.
        return (int)Math.round(fraction * 100.0);
    }

    /** Seconds from a tick count. */
    static String seconds(int ticks)
    {
        // Minecraft runs 20 ticks a second, so 600 ticks gives "30" and 30 ticks gives "1.5".
        return number(ticks / 20.0F);
    }

    /** A whole number where a value is whole, because "5.0 seconds" is not how anyone writes it. */
    static String number(float value)
    {
        // Math.round yields an int that is compared back against the float. Only an exactly whole
        // value takes the first branch; anything else prints to one decimal, and Locale.ROOT keeps
        // the decimal mark a dot whatever the player's locale.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) :
                                            String.format(Locale.ROOT, "%.1f", value);
    }

    /** An amplifier as the level the tooltip shows, in Roman numerals where there is one. */
    static String level(int amplifier)
    {
        int level = amplifier + 1;
        return level >= 1 && level <= ROMAN.length ? ROMAN[level - 1] : String.valueOf(level);
    }
}
