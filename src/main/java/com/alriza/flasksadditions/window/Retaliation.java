package com.alriza.flasksadditions.window;

import com.alriza.flasksadditions.Log;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * What the dragon windows do to whoever struck the drinker: fire burns, ice freezes (or slows
 * when no freeze is available) and lightning strikes.
 */
public final class Retaliation {

    static final String DRAGON_FIRE_DAMAGE = "flasksadditions.dragon_fire";
    static final String DRAGON_LIGHTNING_DAMAGE = "flasksadditions.dragon_lightning";

    /** The freeze used by the ice retaliation; unset, the target is slowed instead. */
    private static volatile FreezeBridge freezer;

    private Retaliation() {}

    /** Sets how the ice retaliation freezes its target. The last call wins. */
    public static void useFreeze(FreezeBridge bridge) {
        freezer = bridge;
    }

    /** A fire strike by the drinker. */
    static DamageSource fireDamage(EntityPlayer drinker) {
        return new EntityDamageSourceIndirect(DRAGON_FIRE_DAMAGE, drinker, drinker)
                .func_76361_j();  // fire damage
    }

    /** A lightning strike by the drinker. */
    static DamageSource lightningDamage(EntityPlayer drinker) {
        return new EntityDamageSourceIndirect(DRAGON_LIGHTNING_DAMAGE, drinker, drinker);
    }

    /**
     * Answers a strike with the kind's retaliation.
     *
     * @param kind     a retaliation window
     * @param drinker  who strikes back
     * @param attacker who they strike
     * @param payload  the window's ticks, amplifier and damage
     */
    static void apply(WindowKind kind, EntityPlayer drinker, EntityLivingBase attacker,
            Windows.Payload payload) {
        switch (kind) {
            case DRAGON_FIRE:
                // The damage is skipped when it is zero or less, but burning still applies when
                // ticks are positive.
                hurt(attacker, fireDamage(drinker), payload.damage);
                if (payload.ticks > 0) {
                    attacker.func_70015_d(Windows.seconds(payload.ticks));
                }
                break;
            case DRAGON_ICE:
                // Without ticks, ice does nothing, even if damage is set. The amplifier is used
                // only by the slowness fallback.
                if (payload.ticks <= 0) {
                    break;
                }
                // The bridge is read once, so a concurrent useFreeze cannot swap it between the
                // null check and the call.
                FreezeBridge bridge = freezer;
                // A bridge that returns false falls back to slowness just like a missing one.
                if (bridge == null || !bridge.freeze(attacker, payload.ticks)) {
                    // no freeze available: slow the attacker instead
                    attacker.func_70690_d(new PotionEffect(MobEffects.field_76421_d, payload.ticks,
                            payload.amplifier));
                }
                break;
            case DRAGON_LIGHTNING:
                // Lightning without damage spawns no bolt either.
                if (payload.damage <= 0.0F) {
                    break;
                }
                // the bolt is visual only; the damage comes from the hurt below
                attacker.field_70170_p.func_72942_c(new EntityLightningBolt(attacker.field_70170_p,
                        attacker.field_70165_t, attacker.field_70163_u, attacker.field_70161_v, true));
                hurt(attacker, lightningDamage(drinker), payload.damage);
                break;
            default:
                // Stings and BLESSING land here. Callers must pass a RETALIATION kind, which
                // retaliationAgainst guarantees.
                throw new IllegalArgumentException(kind + " is not a retaliation");
        }
    }

    /** Deals the retaliation's damage, if any. */
    private static void hurt(EntityLivingBase attacker, DamageSource source, float damage) {
        if (damage <= 0.0F) {
            return;
        }
        // reset the hurt cooldown so the retaliation is not swallowed by the hit just taken
        attacker.field_70172_ad = 0;
        // A refused hit is only logged and the retaliation still counts as done.
        if (!attacker.func_70097_a(source, damage)) {
            Log.LOGGER.debug("{} refused {} damage from a retaliation",
                    attacker.func_70005_c_(), damage);
        }
    }
}
