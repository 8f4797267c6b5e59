package com.alriza.flasksadditions.config;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraftforge.common.config.Config;

/**
 * A config value can arrive outside its range from a hand-edited file, so
 * ranges are enforced on read: a value outside its range is clamped to the
 * nearest edge and a warning naming it is added to the list.
 */
final class Ranges {

    private Ranges() {
    }

    /**
     * Reads a public {@code int} field, clamped to its {@link Config.RangeInt};
     * without the annotation any {@code int} is accepted.
     */
    static int clampedInt(Object holder, String fieldName, String keyPrefix, List<String> warnings) {
        Field field = field(holder, fieldName);
        Config.RangeInt range = field.getAnnotation(Config.RangeInt.class);
        // Without the annotation the range is the full int range, so clampInt never warns.
        int min = range == null ? Integer.MIN_VALUE : range.min();
        int max = range == null ? Integer.MAX_VALUE : range.max();
        try {
            // getInt also accepts byte, short and char fields by widening. Other field types
            // throw.
            return clampInt(field.getInt(holder), min, max, keyPrefix + "." + fieldName, warnings);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("config field is not public: " + fieldName, e);
        }
    }

    /** Reads a public {@code double} field, clamped to its {@link Config.RangeDouble}. */
    static double clampedDouble(Object holder, String fieldName, String keyPrefix, List<String> warnings) {
        Field field = field(holder, fieldName);
        Config.RangeDouble range = field.getAnnotation(Config.RangeDouble.class);
        // The lower bound is -MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive
        // double.
        double min = range == null ? -Double.MAX_VALUE : range.min();
        double max = range == null ? Double.MAX_VALUE : range.max();
        try {
            return clampDouble(field.getDouble(holder), min, max, keyPrefix + "." + fieldName, warnings);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("config field is not public: " + fieldName, e);
        }
    }

    static int clampInt(int value, int min, int max, String key, List<String> warnings) {
        if (value >= min && value <= max) {
            return value;
        }
        // With a range of 0..20, a value of 50 becomes 20 and the warning reads "... = 50 is
        // outside 0..20; using 20".
        int clamped = Math.max(min, Math.min(max, value));
        warnings.add(key + " = " + value + " is outside " + min + ".." + max + "; using " + clamped);
        return clamped;
    }

    /** Like {@link #clampInt}, but NaN is treated as out of range and replaced with {@code min}. */
    static double clampDouble(double value, double min, double max, String key, List<String> warnings) {
        // NaN fails every comparison, so it needs its own check. Infinities clamp to the nearer
        // edge.
        if (Double.isNaN(value) || value < min || value > max) {
            double clamped = Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
            warnings.add(key + " = " + value + " is outside " + min + ".." + max + "; using " + clamped);
            return clamped;
        }
        return value;
    }

    private static Field field(Object holder, String fieldName) {
        try {
            return holder.getClass().getField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(
                    holder.getClass().getSimpleName() + " has no public field " + fieldName, e);
        }
    }
}
