/*
 * Maps each FlaskId to the FlaskBehavior that supplies its heal values and its completion hook. A
 * lookup never constructs anything: every case returns a static constant, so several flasks can
 * share one object, as the plain ones do.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.WindowKind;

/**
 * Chooses which behaviour a flask gets. The behaviours are stateless singletons; every per-flask
 * value they need is read from the configuration snapshot.
 */
public final class Behaviors {

    // The five sting flasks share one behaviour class; only the window kind differs.
    private static final NextHitBehavior DARK_STING =
            new NextHitBehavior(WindowKind.DARK_STING);
    private static final NextHitBehavior EARTH_STING =
            new NextHitBehavior(WindowKind.EARTH_STING);
    private static final NextHitBehavior FIRE_STING =
            new NextHitBehavior(WindowKind.FIRE_STING);
    private static final NextHitBehavior FROST_STING =
            new NextHitBehavior(WindowKind.FROST_STING);
    private static final NextHitBehavior UNDEAD_STING =
            new NextHitBehavior(WindowKind.UNDEAD_STING);

    private Behaviors() {}

    /**
     * The behaviour for the given flask; throws for a flask without a decision.
     */
    public static FlaskBehavior forFlask(FlaskId id) {
        switch (id) {
            // Skyroot Gourd, Ambrosium, Big Cat and Pixie all fall back to PlainBehavior, while
            // the other flasks each get a dedicated object.
            case SKYROOT_GOURD:
            case AMBROSIUM_FLASK:
                return PlainBehavior.INSTANCE;

            case ZANITE_FLASK:
                return SpentChargesBehavior.INSTANCE;

            case BIG_CAT_FLASK:
                return PlainBehavior.INSTANCE;
            case UNICORN_HORN:
                return CleanseBehavior.INSTANCE;

            // Each sting flask gets its own NextHitBehavior, so the WindowKind it opens matches
            // that flask.
            case DARK_STING_FLASK:
                return DARK_STING;
            case EARTH_STING_FLASK:
                return EARTH_STING;
            case FIRE_STING_FLASK:
                return FIRE_STING;
            case FROST_STING_FLASK:
                return FROST_STING;
            case UNDEAD_STING_FLASK:
                return UNDEAD_STING;

            // Undying Heart and Ectoplasm Skull share the SelfPotionBehavior class but use
            // separate constants from it.
            case UNDYING_HEART_FLASK:
                return SelfPotionBehavior.UNDYING_HEART;
            case ECTOPLASM_SKULL:
                return SelfPotionBehavior.ECTOPLASM_SKULL;

            case HOLY_WATER_FLASK:
                return BlessingBehavior.INSTANCE;
            case DEFILED_FLASK:
                return SelfDamageBehavior.INSTANCE;
            case SCARLITE_FLASK:
                return KillRefillBehavior.INSTANCE;

            case FIRE_DRAGON_FLASK:
                return RetaliationBehavior.FIRE;
            case ICE_DRAGON_FLASK:
                return RetaliationBehavior.ICE;
            case LIGHTNING_DRAGON_FLASK:
                return RetaliationBehavior.LIGHTNING;
            case SEA_SERPENT_FLASK:
                return SubmergedRefillBehavior.INSTANCE;
            case HYDRA_FLASK:
                return HealthScaledHealBehavior.INSTANCE;
            case PIXIE_FLASK:
                return PlainBehavior.INSTANCE;

            // These three mana flasks call Mana.bridge(), so they rely on the bridge that preInit
            // installs.
            case SIPHONING_FLASK:
                return ManaFirstBehavior.INSTANCE;
            case OVERFLOWING_FLASK:
                return HealthFirstBehavior.INSTANCE;
            case MANASPRING_FLASK:
                return FixedSplitBehavior.INSTANCE;

            // An id with no case fails here with IllegalStateException instead of quietly acting
            // as a plain flask, so each new FlaskId needs its own case.
            default:
                throw new IllegalStateException(
                        "no behavior decision for " + id);
        }
    }
}
