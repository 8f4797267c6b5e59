/*
 * Maps each flask to the RGB colour of the liquid it shows, which AddonFlaskDefinition hands to
 * the HUD. The table is filled once in a static initialiser and only read afterwards; liquid fails
 * fast for a missing entry rather than returning a default colour.
 */
package com.alriza.flasksadditions.item;

import java.util.EnumMap;
import java.util.Map;

/**
 * The liquid colour each flask shows.
 */
public final class FlaskColors
{
    /**
     * Keyed by the enum, and nothing adds or removes entries outside the static block below.
     */
    private static final Map<FlaskId, Integer> LIQUID = new EnumMap<>(FlaskId.class);

    /**
     * Each of the 24 FlaskId constants has exactly one entry here; a new constant needs one too,
     * or liquid throws the first time its colour is asked for.
     */
    static
    {
        LIQUID.put(FlaskId.SIPHONING_FLASK, 0x1E3A8A);
        LIQUID.put(FlaskId.OVERFLOWING_FLASK, 0xE8A0A8);
        LIQUID.put(FlaskId.MANASPRING_FLASK, 0x6EC0F0);
        LIQUID.put(FlaskId.UNICORN_HORN, 0xF4F0FF);
        LIQUID.put(FlaskId.BIG_CAT_FLASK, 0xC08A3E);
        LIQUID.put(FlaskId.DARK_STING_FLASK, 0x2B2433);
        LIQUID.put(FlaskId.EARTH_STING_FLASK, 0x6B4A2B);
        LIQUID.put(FlaskId.FIRE_STING_FLASK, 0xD24A1E);
        LIQUID.put(FlaskId.FROST_STING_FLASK, 0xA8D8F0);
        LIQUID.put(FlaskId.UNDEAD_STING_FLASK, 0xB8B4A8);
        LIQUID.put(FlaskId.FIRE_DRAGON_FLASK, 0xE8701A);
        LIQUID.put(FlaskId.ICE_DRAGON_FLASK, 0x9FD8F0);
        LIQUID.put(FlaskId.LIGHTNING_DRAGON_FLASK, 0xF0E040);
        LIQUID.put(FlaskId.SEA_SERPENT_FLASK, 0x3AA8A0);
        LIQUID.put(FlaskId.HYDRA_FLASK, 0x4F7A3A);
        LIQUID.put(FlaskId.PIXIE_FLASK, 0xF4B8D0);
        LIQUID.put(FlaskId.UNDYING_HEART_FLASK, 0x8B1A1A);
        LIQUID.put(FlaskId.ECTOPLASM_SKULL, 0x9FE8B0);
        LIQUID.put(FlaskId.HOLY_WATER_FLASK, 0xF4F8FF);
        LIQUID.put(FlaskId.SKYROOT_GOURD, 0xE8C040);
        LIQUID.put(FlaskId.AMBROSIUM_FLASK, 0xE0A030);
        LIQUID.put(FlaskId.ZANITE_FLASK, 0x5A4AC8);
        LIQUID.put(FlaskId.DEFILED_FLASK, 0x3A1F4A);
        LIQUID.put(FlaskId.SCARLITE_FLASK, 0xC81E2E);
    }

    private FlaskColors()
    {
    }

    /** The liquid colour of a flask, as RGB. */
    public static int liquid(FlaskId id)
    {
        Integer color = LIQUID.get(id);
        // A missing entry throws IllegalStateException instead of falling back to some colour, so
        // the gap shows up on the first query rather than as a wrong colour.
        if (color == null)
        {
            // Every flask is expected to have an entry in the table above.
            throw new IllegalStateException("no liquid color for " + id);
        }
        return color;
    }
}
