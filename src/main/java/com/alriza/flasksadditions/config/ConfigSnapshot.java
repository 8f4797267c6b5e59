/*
 * Copies the mod's Forge config into an immutable snapshot: a diagnostics flag, a forced switch
 * per Family, one FlaskValues per FlaskId, and every clamp warning raised while reading. build
 * walks each Family and FlaskId in constant order and reads fields reflectively by name.
 * FlaskValues.from clamps each numeric dial through Ranges and picks an effect table through
 * effectFor. The first snapshot is built when the class initialises and kept in a static field.
 * refresh replaces it whole, so a caller still holding an older instance keeps the older values
 * until it calls current() again.
 */
package com.alriza.flasksadditions.config;

import com.alriza.flasksadditions.family.Family;
import com.alriza.flasksadditions.item.FlaskId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the Forge config and copies every value out, so the rest of the mod
 * asks a plain object.
 *
 * <p>Each numeric value has already gone through {@link Ranges} clamping, and
 * every clamp is recorded in {@link #warnings()}.
 */
public final class ConfigSnapshot {

    /** {@code volatile} so a refreshed snapshot is visible to readers on other threads. */
    private static volatile ConfigSnapshot current = build();

    private final boolean diagnostics;

    /**
     * build puts every Family constant in as a key, so forcedFamilies() always has one entry per
     * family.
     */
    private final Map<Family, Boolean> forced;

    /**
     * Filled with one entry per FlaskId by build, so flask(id) returns a value for every constant.
     */
    private final Map<FlaskId, FlaskValues> flasks;

    private final List<String> warnings;

    private ConfigSnapshot(
            boolean diagnostics, Map<Family, Boolean> forced, Map<FlaskId, FlaskValues> flasks, List<String> warnings) {
        this.diagnostics = diagnostics;
        // The wrapped maps and list are locals of build that nothing else keeps, so the snapshot
        // cannot change after construction.
        this.forced = Collections.unmodifiableMap(forced);
        this.flasks = Collections.unmodifiableMap(flasks);
        this.warnings = Collections.unmodifiableList(warnings);
    }

    public static ConfigSnapshot current() {
        return current;
    }

    /** Re-reads the Forge config. */
    public static ConfigSnapshot refresh() {
        // The new snapshot is fully built before the single volatile write, so readers see either
        // the old one or the complete new one. If build throws, the field keeps the old snapshot.
        current = build();
        return current;
    }

    private static ConfigSnapshot build() {
        // Shared by every FlaskValues.from and effect read below; each clamp appends one message.
        List<String> warnings = new ArrayList<>();

        Map<Family, Boolean> forced = new EnumMap<>(Family.class);
        for (Family family : Family.values()) {
            // Each switch is a boolean field on the forceAdd section, named by the family's
            // configKey. A missing field throws IllegalStateException and aborts the whole build.
            forced.put(family, readBoolean(AdditionsConfig.forceAdd, family.configKey()));
        }

        Map<FlaskId, FlaskValues> flasks = new EnumMap<>(FlaskId.class);
        for (FlaskId id : FlaskId.values()) {
            // Flasks are read in FlaskId order, which is also the order their warnings appear in.
            flasks.put(id, FlaskValues.from(id, warnings));
        }

        // The diagnostics flag is read directly; only numeric values pass through Ranges.
        return new ConfigSnapshot(AdditionsConfig.general.diagnostics, forced, flasks, warnings);
    }

    public boolean diagnostics() {
        return diagnostics;
    }

    public boolean forced(Family family) {
        // Boolean.TRUE.equals turns a null lookup into false instead of an unboxing
        // NullPointerException.
        return Boolean.TRUE.equals(forced.get(family));
    }

    public Map<Family, Boolean> forcedFamilies() {
        return forced;
    }

    public FlaskValues flask(FlaskId id) {
        return flasks.get(id);
    }

    /** Messages for out-of-range values that were clamped. */
    public List<String> warnings() {
        return warnings;
    }

    /** Reads a nested Forge config section by field name. */
    private static Object section(Object holder, String fieldName) {
        try {
            // getField finds only public fields, inherited ones included. Both a missing field and
            // an unreadable one become IllegalStateException.
            return holder.getClass().getField(fieldName).get(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    holder.getClass().getSimpleName() + " has no public section " + fieldName, e);
        }
    }

    /** Reads a public {@code boolean} field by name. */
    private static boolean readBoolean(Object holder, String fieldName) {
        try {
            // A field of another primitive type makes getBoolean throw IllegalArgumentException,
            // which this catch does not convert.
            return holder.getClass().getField(fieldName).getBoolean(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    holder.getClass().getSimpleName() + " has no public switch " + fieldName, e);
        }
    }

    /** The values for one flask. */
    public static final class FlaskValues {

        private final FlaskId id;

        private final boolean enabled;

        private final boolean recipeEnabled;

        private final int maxCharges;

        private final float healPercentage;

        private final int rechargeTicks;

        private final int drinkTicks;

        private final float hitThreshold;

        private final int potency;

        private final int infusionSlots;

        private final float healOverTimePercentage;

        private final int healOverTimeTicks;

        /** The behaviour, already read. Null for flasks without one. */
        private final Object effect;

        /**
         * from is the caller shown here, and it passes numbers that have already been clamped.
         */
        FlaskValues(
                FlaskId id,
                boolean enabled,
                boolean recipeEnabled,
                int maxCharges,
                float healPercentage,
                int rechargeTicks,
                int drinkTicks,
                float hitThreshold,
                int potency,
                int infusionSlots,
                float healOverTimePercentage,
                int healOverTimeTicks,
                Object effect) {
            this.id = id;
            this.enabled = enabled;
            this.recipeEnabled = recipeEnabled;
            this.maxCharges = maxCharges;
            this.healPercentage = healPercentage;
            this.rechargeTicks = rechargeTicks;
            this.drinkTicks = drinkTicks;
            this.hitThreshold = hitThreshold;
            this.potency = potency;
            this.infusionSlots = infusionSlots;
            this.healOverTimePercentage = healOverTimePercentage;
            this.healOverTimeTicks = healOverTimeTicks;
            this.effect = effect;
        }

        /**
         * The section, the recipe switch and each dial must exist as public fields named as
         * written, or build fails with IllegalStateException.
         */
        static FlaskValues from(FlaskId id, List<String> warnings) {
            // Ranges appends the field name, so for a flask whose path is p, an out-of-range
            // charge count is reported as flasks.p.maxCharges.
            String prefix = "flasks." + id.path();
            // The section is found by the flask's path and cast to Dials; a section of another
            // type throws ClassCastException here.
            AdditionsConfig.Dials d = (AdditionsConfig.Dials) section(AdditionsConfig.flasks, id.path());
            // Java evaluates these arguments left to right, so clamp warnings for one flask follow
            // this argument order and the effect table's warnings come last.
            return new FlaskValues(
                    id,
                    d.enabled,
                    readBoolean(AdditionsConfig.recipes, id.path()),
                    Ranges.clampedInt(d, "maxCharges", prefix, warnings),
                    (float) Ranges.clampedDouble(d, "healPercentage", prefix, warnings),
                    Ranges.clampedInt(d, "rechargeTicks", prefix, warnings),
                    Ranges.clampedInt(d, "drinkTicks", prefix, warnings),
                    (float) Ranges.clampedDouble(d, "hitThreshold", prefix, warnings),
                    Ranges.clampedInt(d, "potency", prefix, warnings),
                    Ranges.clampedInt(d, "infusionSlots", prefix, warnings),
                    (float) Ranges.clampedDouble(d, "healOverTimePercentage", prefix, warnings),
                    Ranges.clampedInt(d, "healOverTimeTicks", prefix, warnings),
                    effectFor(id, warnings));
        }

        /** Reads the behaviour table for {@code id}, or null when it has none. */
        static Object effectFor(FlaskId id, List<String> warnings) {
            String p = "effects." + id.path();
            AdditionsConfig.Effects e = AdditionsConfig.effects;
            // Some shapes are shared. All five sting flasks build NextHit, and UNDYING_HEART_FLASK
            // and ECTOPLASM_SKULL both build SelfPotion, each from its own section.
            switch (id) {
                case SIPHONING_FLASK:
                    return EffectValues.ManaFirst.from(e.siphoning_flask, p, warnings);
                case OVERFLOWING_FLASK:
                    return EffectValues.HealthFirst.from(e.overflowing_flask, p, warnings);
                case MANASPRING_FLASK:
                    return EffectValues.FixedSplit.from(e.manaspring_flask, p, warnings);
                case UNICORN_HORN:
                    return EffectValues.Cleanse.from(e.unicorn_horn, p, warnings);
                case DARK_STING_FLASK:
                    return EffectValues.NextHit.from(e.dark_sting_flask, p, warnings);
                case EARTH_STING_FLASK:
                    return EffectValues.NextHit.from(e.earth_sting_flask, p, warnings);
                case FIRE_STING_FLASK:
                    return EffectValues.NextHit.from(e.fire_sting_flask, p, warnings);
                case FROST_STING_FLASK:
                    return EffectValues.NextHit.from(e.frost_sting_flask, p, warnings);
                case UNDEAD_STING_FLASK:
                    return EffectValues.NextHit.from(e.undead_sting_flask, p, warnings);
                case FIRE_DRAGON_FLASK:
                    return EffectValues.Burn.from(e.fire_dragon_flask, p, warnings);
                case ICE_DRAGON_FLASK:
                    return EffectValues.Freeze.from(e.ice_dragon_flask, p, warnings);
                case LIGHTNING_DRAGON_FLASK:
                    return EffectValues.Lightning.from(e.lightning_dragon_flask, p, warnings);
                case SEA_SERPENT_FLASK:
                    return EffectValues.SeaSerpent.from(e.sea_serpent_flask, p, warnings);
                case HYDRA_FLASK:
                    return EffectValues.HealthScaledHeal.from(e.hydra_flask, p, warnings);
                case UNDYING_HEART_FLASK:
                    return EffectValues.SelfPotion.from(e.undying_heart_flask, p, warnings);
                case ECTOPLASM_SKULL:
                    return EffectValues.SelfPotion.from(e.ectoplasm_skull, p, warnings);
                case HOLY_WATER_FLASK:
                    return EffectValues.Blessing.from(e.holy_water_flask, p, warnings);
                case ZANITE_FLASK:
                    return EffectValues.SpentCharges.from(e.zanite_flask, p, warnings);
                case DEFILED_FLASK:
                    return EffectValues.SelfDamage.from(e.defiled_flask, p, warnings);
                case SCARLITE_FLASK:
                    return EffectValues.KillRefill.from(e.scarlite_flask, p, warnings);
                case BIG_CAT_FLASK:
                case PIXIE_FLASK:
                case SKYROOT_GOURD:
                case AMBROSIUM_FLASK:
                    // These flasks have no effect table.
                    return null;
                default:
                    // Any FlaskId constant without a case above lands here. Because the static
                    // field runs build at class initialisation, a new constant without a case
                    // makes loading this class fail.
                    throw new IllegalStateException("no effect mapping for " + id);
            }
        }

        public FlaskId id() {
            return id;
        }

        public boolean enabled() {
            return enabled;
        }

        public boolean recipeEnabled() {
            return recipeEnabled;
        }

        public int maxCharges() {
            return maxCharges;
        }

        public float healPercentage() {
            return healPercentage;
        }

        public int rechargeTicks() {
            return rechargeTicks;
        }

        public int drinkTicks() {
            return drinkTicks;
        }

        public float hitThreshold() {
            return hitThreshold;
        }

        public int potency() {
            return potency;
        }

        public int infusionSlots() {
            return infusionSlots;
        }

        public float healOverTimePercentage() {
            return healOverTimePercentage;
        }

        public int healOverTimeTicks() {
            return healOverTimeTicks;
        }

        /** Whether this flask has a behaviour group at all. */
        public boolean hasEffect() {
            return effect != null;
        }

        /**
         * The behaviour, cast to the shape this flask declares.
         *
         * @throws IllegalArgumentException when {@code shape} is not what this
         *     flask has, or the flask has no effect
         */
        public <T> T effect(Class<T> shape) {
            // Any supertype of the stored shape also passes; effect(Object.class), for example,
            // returns the table of any flask that has one.
            if (effect != null && shape.isInstance(effect)) {
                return shape.cast(effect);
            }
            // For a sting flask asked for Burn, the message ends "has no Burn effect; it has
            // NextHit".
            throw new IllegalArgumentException(
                    id.path() + " has no " + shape.getSimpleName() + " effect; it has "
                            + (effect == null ? "none" : effect.getClass().getSimpleName()));
        }
    }
}
