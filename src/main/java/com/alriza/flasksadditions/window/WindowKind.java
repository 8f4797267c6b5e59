package com.alriza.flasksadditions.window;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;

/**
 * The windows a flask can leave open, with the colour each is shown in.
 */
public enum WindowKind {

    /**
     * Declaration order is behaviour: WindowRules takes the first open kind in this order. With
     * DARK_STING and FIRE_STING both open, a hit spends DARK_STING. With DARK_STING and TIDE open,
     * a trident swing spends DARK_STING, and a trident shot spends nothing.
     */
    DARK_STING("dark_sting", Role.STING, 0x2B2433, null, null, false),
    EARTH_STING("earth_sting", Role.STING, 0x6B4A2B, null, null, false),
    FIRE_STING("fire_sting", Role.STING, 0xD24A1E, null, null, false),
    FROST_STING("frost_sting", Role.STING, 0xA8D8F0, null, null, false),
    UNDEAD_STING("undead_sting", Role.STING, 0xB8B4A8, null, null, false),
    BLESSING("blessing", Role.BLESSING, 0xF8F4E0, null, null, false),
    DRAGON_FIRE("dragon_fire", Role.RETALIATION, 0xE8701A, null, null, false),
    DRAGON_ICE("dragon_ice", Role.RETALIATION, 0x9FD8F0, null, null, false),
    DRAGON_LIGHTNING("dragon_lightning", Role.RETALIATION, 0xF0E040, null, null, false),

    /** Multiplies a tide trident's hit instead of laying an effect. */
    TIDE("tide", Role.STING, 0x3AA8A0,
            "iceandfire:tide_trident", "trident", true);

    /** The item a sting must be swung with, or {@code null} for any. */
    private final String requiredWeapon;

    /** The damage type a sting is spent by when shot, or {@code null} when shots never spend it. */
    private final String requiredProjectileType;

    /**
     * What a window does: a sting is spent on the drinker's hit, a retaliation answers whoever
     * strikes the drinker, and a blessing does both.
     */
    public enum Role { STING, RETALIATION, BLESSING }

    private final String path;
    private final Role role;
    private final int color;
    private final boolean multipliesHit;

    /**
     * requiredWeapon and requiredProjectileType are only read for STING kinds.
     */
    WindowKind(String path, Role role, int color, String requiredWeapon,
               String requiredProjectileType, boolean multipliesHit) {
        this.path = path;
        this.role = role;
        this.color = color;
        this.requiredWeapon = requiredWeapon;
        this.requiredProjectileType = requiredProjectileType;
        this.multipliesHit = multipliesHit;
    }

    public String path() {
        return path;
    }

    public Role role() {
        return role;
    }

    /**
     * The colour is a packed 0xRRGGBB int.
     */
    public int color() {
        return color;
    }

    /**
     * BLESSING is not a sting here, so stingConsumedBy never spends it. Its effects on hits come
     * from the blessing predicates instead.
     */
    public boolean isSting() {
        return role == Role.STING;
    }

    /**
     * @return the item id a sting needs in the hand to be spent on a melee hit, or {@code null} for
     *         any weapon
     */
    public String requiredWeapon() {
        return requiredWeapon;
    }

    /**
     * @return the damage type a sting is spent by when shot, or {@code null} when shots never
     *         spend it
     */
    public String requiredProjectileType() {
        return requiredProjectileType;
    }

    /**
     * @return whether this kind multiplies the hit's damage instead of laying an effect
     */
    public boolean multipliesHit() {
        return multipliesHit;
    }

    /**
     * The effect a struck target carries, or {@code null} for a sting with no potion effect.
     */
    public Potion targetEffect() {
        // This throws for BLESSING and the dragon kinds. Only sting kinds may ask.
        switch (this) {
            case DARK_STING:
                return MobEffects.field_76437_t;
            case EARTH_STING:
                return MobEffects.field_76436_u;
            case FROST_STING:
                return MobEffects.field_76421_d;
            case UNDEAD_STING:
                return MobEffects.field_82731_v;
            case FIRE_STING:
            case TIDE:
                return null;
            default:
                throw new IllegalArgumentException(this + " is not a sting");
        }
    }
}
