/*
 * Holds immutable value objects, one per behaviour shape. Each is built by a static from that
 * reads named fields of the matching AdditionsConfig section through Ranges, using the caller's
 * key prefix and shared warnings list. ConfigSnapshot.FlaskValues.effectFor chooses the shape for
 * each flask and stores the result as a plain Object, later recovered through
 * FlaskValues.effect(Class). Field names are passed as strings, so a config field renamed without
 * its string throws IllegalStateException while the snapshot builds.
 */
package com.alriza.flasksadditions.config;

import java.util.List;

/**
 * What each flask's {@code effects} table looks like once read.
 *
 * <p>The nested classes mirror the matching sections of
 * {@link AdditionsConfig}; every {@code from} names its keys by hand and reads
 * them through {@link Ranges}, so out-of-range values are clamped and reported.
 */
public final class EffectValues {

    /**
     * Only a holder for the nested shapes; it is never instantiated.
     */
    private EffectValues() {
    }

    /**
     * Built for SIPHONING_FLASK only.
     */
    public static final class ManaFirst {

        public final double manaPercentage;

        public final double healPerManaPercent;

        public final double healCap;

        ManaFirst(double manaPercentage, double healPerManaPercent, double healCap) {
            this.manaPercentage = manaPercentage;
            this.healPerManaPercent = healPerManaPercent;
            this.healCap = healCap;
        }

        /**
         * Each key is reported as the prefix plus the field name. A NaN in any of these becomes
         * the field's range minimum, or -Double.MAX_VALUE when the field has no RangeDouble.
         */
        static ManaFirst from(AdditionsConfig.ManaFirst c, String p, List<String> w) {
            return new ManaFirst(
                    Ranges.clampedDouble(c, "manaPercentage", p, w),
                    Ranges.clampedDouble(c, "healPerManaPercent", p, w),
                    Ranges.clampedDouble(c, "healCap", p, w));
        }
    }

    /**
     * Built for OVERFLOWING_FLASK only.
     */
    public static final class HealthFirst {

        public final double manaPerHealedPercent;

        public final double manaCap;

        HealthFirst(double manaPerHealedPercent, double manaCap) {
            this.manaPerHealedPercent = manaPerHealedPercent;
            this.manaCap = manaCap;
        }

        /**
         * Reads manaPerHealedPercent before manaCap, so their warnings appear in that order.
         */
        static HealthFirst from(AdditionsConfig.HealthFirst c, String p, List<String> w) {
            return new HealthFirst(
                    Ranges.clampedDouble(c, "manaPerHealedPercent", p, w), Ranges.clampedDouble(c, "manaCap", p, w));
        }
    }

    /**
     * Built for MANASPRING_FLASK only.
     */
    public static final class FixedSplit {

        public final double manaPercentage;

        FixedSplit(double manaPercentage) {
            this.manaPercentage = manaPercentage;
        }

        static FixedSplit from(AdditionsConfig.FixedSplit c, String p, List<String> w) {
            return new FixedSplit(Ranges.clampedDouble(c, "manaPercentage", p, w));
        }
    }

    /**
     * Built for UNICORN_HORN only.
     */
    public static final class Cleanse {

        public final double bonusPerEffectRemoved;

        Cleanse(double bonusPerEffectRemoved) {
            this.bonusPerEffectRemoved = bonusPerEffectRemoved;
        }

        static Cleanse from(AdditionsConfig.Cleanse c, String p, List<String> w) {
            return new Cleanse(Ranges.clampedDouble(c, "bonusPerEffectRemoved", p, w));
        }
    }

    /**
     * Shared by the dark, earth, fire, frost and undead sting flasks. Each flask passes its own
     * section and prefix, so their values and warning keys differ.
     */
    public static final class NextHit {

        public final int armTicks;

        public final int effectTicks;

        public final int effectAmplifier;

        NextHit(int armTicks, int effectTicks, int effectAmplifier) {
            this.armTicks = armTicks;
            this.effectTicks = effectTicks;
            this.effectAmplifier = effectAmplifier;
        }

        /**
         * An int field without RangeInt accepts any int value, with no warning.
         */
        static NextHit from(AdditionsConfig.NextHit c, String p, List<String> w) {
            return new NextHit(
                    Ranges.clampedInt(c, "armTicks", p, w),
                    Ranges.clampedInt(c, "effectTicks", p, w),
                    Ranges.clampedInt(c, "effectAmplifier", p, w));
        }
    }

    /**
     * Built for FIRE_DRAGON_FLASK only.
     */
    public static final class Burn {

        public final int windowTicks;

        public final int burnTicks;

        public final double damage;

        Burn(int windowTicks, int burnTicks, double damage) {
            this.windowTicks = windowTicks;
            this.burnTicks = burnTicks;
            this.damage = damage;
        }

        /**
         * The two tick counts are clamped as ints and damage as a double. The double read also
         * turns NaN into its minimum.
         */
        static Burn from(AdditionsConfig.Burn c, String p, List<String> w) {
            return new Burn(
                    Ranges.clampedInt(c, "windowTicks", p, w),
                    Ranges.clampedInt(c, "burnTicks", p, w),
                    Ranges.clampedDouble(c, "damage", p, w));
        }
    }

    /**
     * Built for ICE_DRAGON_FLASK only.
     */
    public static final class Freeze {

        public final int windowTicks;

        public final int freezeTicks;

        public final int fallbackSlownessAmplifier;

        Freeze(int windowTicks, int freezeTicks, int fallbackSlownessAmplifier) {
            this.windowTicks = windowTicks;
            this.freezeTicks = freezeTicks;
            this.fallbackSlownessAmplifier = fallbackSlownessAmplifier;
        }

        static Freeze from(AdditionsConfig.Freeze c, String p, List<String> w) {
            return new Freeze(
                    Ranges.clampedInt(c, "windowTicks", p, w),
                    Ranges.clampedInt(c, "freezeTicks", p, w),
                    Ranges.clampedInt(c, "fallbackSlownessAmplifier", p, w));
        }
    }

    /**
     * Built for LIGHTNING_DRAGON_FLASK only.
     */
    public static final class Lightning {

        public final int windowTicks;

        public final double damage;

        Lightning(int windowTicks, double damage) {
            this.windowTicks = windowTicks;
            this.damage = damage;
        }

        static Lightning from(AdditionsConfig.Lightning c, String p, List<String> w) {
            return new Lightning(Ranges.clampedInt(c, "windowTicks", p, w), Ranges.clampedDouble(c, "damage", p, w));
        }
    }

    /**
     * Built for SEA_SERPENT_FLASK only.
     */
    public static final class SeaSerpent {

        public final int submergedRechargeTicks;

        public final int waterBreathingTicks;

        public final int tridentArmTicks;

        public final double tridentBonus;

        SeaSerpent(int submergedRechargeTicks, int waterBreathingTicks, int tridentArmTicks, double tridentBonus) {
            this.submergedRechargeTicks = submergedRechargeTicks;
            this.waterBreathingTicks = waterBreathingTicks;
            this.tridentArmTicks = tridentArmTicks;
            this.tridentBonus = tridentBonus;
        }

        /**
         * Reads three int dials and one double dial, in constructor order. An out-of-range
         * tridentBonus is reported last for this flask.
         */
        static SeaSerpent from(AdditionsConfig.SeaSerpent c, String p, List<String> w) {
            return new SeaSerpent(
                    Ranges.clampedInt(c, "submergedRechargeTicks", p, w),
                    Ranges.clampedInt(c, "waterBreathingTicks", p, w),
                    Ranges.clampedInt(c, "tridentArmTicks", p, w),
                    Ranges.clampedDouble(c, "tridentBonus", p, w));
        }
    }

    /**
     * Built for HYDRA_FLASK only.
     */
    public static final class HealthScaledHeal {

        public final int extraSecondsNearDeath;

        HealthScaledHeal(int extraSecondsNearDeath) {
            this.extraSecondsNearDeath = extraSecondsNearDeath;
        }

        static HealthScaledHeal from(AdditionsConfig.HealthScaledHeal c, String p, List<String> w) {
            return new HealthScaledHeal(Ranges.clampedInt(c, "extraSecondsNearDeath", p, w));
        }
    }

    /**
     * Shared by UNDYING_HEART_FLASK and ECTOPLASM_SKULL, each read from its own section.
     */
    public static final class SelfPotion {

        public final int effectTicks;

        public final int effectAmplifier;

        SelfPotion(int effectTicks, int effectAmplifier) {
            this.effectTicks = effectTicks;
            this.effectAmplifier = effectAmplifier;
        }

        static SelfPotion from(AdditionsConfig.SelfPotion c, String p, List<String> w) {
            return new SelfPotion(
                    Ranges.clampedInt(c, "effectTicks", p, w), Ranges.clampedInt(c, "effectAmplifier", p, w));
        }
    }

    /**
     * Built for HOLY_WATER_FLASK only.
     */
    public static final class Blessing {

        public final int windowTicks;

        public final double magicDamage;

        public final int undeadBurnTicks;

        Blessing(int windowTicks, double magicDamage, int undeadBurnTicks) {
            this.windowTicks = windowTicks;
            this.magicDamage = magicDamage;
            this.undeadBurnTicks = undeadBurnTicks;
        }

        /**
         * The ints and the double alternate here. Each read uses the annotation kind that matches
         * its type: RangeInt for ints and RangeDouble for magicDamage.
         */
        static Blessing from(AdditionsConfig.Blessing c, String p, List<String> w) {
            return new Blessing(
                    Ranges.clampedInt(c, "windowTicks", p, w),
                    Ranges.clampedDouble(c, "magicDamage", p, w),
                    Ranges.clampedInt(c, "undeadBurnTicks", p, w));
        }
    }

    /**
     * Built for ZANITE_FLASK only.
     */
    public static final class SpentCharges {

        public final double bonusPerSpentCharge;

        SpentCharges(double bonusPerSpentCharge) {
            this.bonusPerSpentCharge = bonusPerSpentCharge;
        }

        static SpentCharges from(AdditionsConfig.SpentCharges c, String p, List<String> w) {
            return new SpentCharges(Ranges.clampedDouble(c, "bonusPerSpentCharge", p, w));
        }
    }

    /**
     * Built for DEFILED_FLASK only.
     */
    public static final class SelfDamage {

        public final double costPercentage;

        SelfDamage(double costPercentage) {
            this.costPercentage = costPercentage;
        }

        static SelfDamage from(AdditionsConfig.SelfDamage c, String p, List<String> w) {
            return new SelfDamage(Ranges.clampedDouble(c, "costPercentage", p, w));
        }
    }

    /**
     * Built for SCARLITE_FLASK only.
     */
    public static final class KillRefill {

        public final int ticksPerKill;

        KillRefill(int ticksPerKill) {
            this.ticksPerKill = ticksPerKill;
        }

        /**
         * A value outside its RangeInt is replaced by the nearer bound. For example, with a range
         * of 0..100, a configured 150 becomes 100 and adds one warning.
         */
        static KillRefill from(AdditionsConfig.KillRefill c, String p, List<String> w) {
            return new KillRefill(Ranges.clampedInt(c, "ticksPerKill", p, w));
        }
    }
}
