package com.alriza.flasksadditions.window;

import com.alriza.flasksadditions.Log;

import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * The bus side of the open windows: stings, blessing and retaliation. Runs on the server only; the
 * decisions themselves are the {@link WindowRules} predicates.
 */
@Mod.EventBusSubscriber(modid = "flasksadditions")
public final class CombatEvents {

    /** The damage type a blessing's return uses. */
    static final String BLESSING_DAMAGE = "flasksadditions.blessing";

    private CombatEvents() {}

    /** How the hurt came in: a projectile, a melee hit by the attacker, or anything else. */
    static WindowRules.Hit classify(DamageSource source, EntityPlayer attacker) {
        // Projectiles are checked first, so a projectile source is PROJECTILE whatever else is
        // true of it.
        if (source.func_76352_a()) {
            return WindowRules.Hit.PROJECTILE;
        }
        // thorns damage is not a swing
        if (source instanceof EntityDamageSource && ((EntityDamageSource) source).func_180139_w()) {
            return WindowRules.Hit.OTHER;
        }
        // Melee needs the direct source to be the attacker himself. A null attacker always gives
        // OTHER.
        boolean melee = attacker != null && source.func_76364_f() == attacker;
        return melee ? WindowRules.Hit.MELEE : WindowRules.Hit.OTHER;
    }

    /** A blessing's return, dealt by the blessed player. */
    static DamageSource blessingDamage(EntityPlayer blessed) {
        // The blessed player is both the direct and the true source. The "flasksadditions." prefix
        // lets isOwnDamage catch this damage.
        return new EntityDamageSourceIndirect(BLESSING_DAMAGE, blessed, blessed)
                .func_76348_h()   // ignores armour
                .func_82726_p();  // magic damage
    }

    /** Whether a hurt is one of ours, so a handler never answers its own damage. */
    static boolean isOwnDamage(DamageSource source) {
        // Every damage type this addon deals must keep the "flasksadditions." prefix. Without it,
        // a blessing return or retaliation would set off stings and further answers.
        String type = source.func_76355_l();
        return type != null && type.startsWith("flasksadditions.");
    }

    /** The attacker's main-hand item id, or {@code null} when the hand is empty. */
    static String heldWeapon(EntityPlayer attacker) {
        ItemStack held = attacker.func_184614_ca();
        // An item without a registry name counts as an empty hand, so a sting that needs a
        // specific weapon is not spent.
        if (held.func_190926_b() || held.func_77973_b().getRegistryName() == null) {
            return null;
        }
        return held.func_77973_b().getRegistryName().toString();
    }

    /** Whether a target is undead. */
    static boolean isUndead(EntityLivingBase entity) {
        return entity.func_70668_bt() == EnumCreatureAttribute.UNDEAD;
    }

    /**
     * A striking player spends an open sting, and a struck player's blessing and retaliation
     * answer the attacker.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        EntityLivingBase victim = event.getEntityLiving();
        // Client worlds return at once; windows are only handled on the server.
        if (victim.field_70170_p.field_72995_K) {
            return;
        }
        // Hits of zero or less are ignored, and so is the addon's own damage. This keeps a return
        // strike from answering itself.
        if (event.getAmount() <= 0.0F || isOwnDamage(event.getSource())) {
            return;
        }
        Entity trueSource = event.getSource().func_76346_g();

        // the striker's sting
        if (trueSource instanceof EntityPlayer) {
            stingOnHit((EntityPlayer) trueSource, event);
        }

        // the struck player's blessing and retaliation
        if (victim instanceof EntityPlayer && trueSource instanceof EntityLivingBase) {
            EntityPlayer drinker = (EntityPlayer) victim;
            Set<WindowKind> open = Windows.open(drinker);
            if (!open.isEmpty()) {
                // Blessing runs before retaliation, and both can answer the same hit.
                blessingOnHurt(drinker, (EntityLivingBase) trueSource, open);
                retaliationOnHurt(drinker, (EntityLivingBase) trueSource, open);
            }
        }
    }

    /**
     * Closes the sting the hit spends and applies it: either the tide's hit multiplier or the
     * sting's effect on the target.
     */
    private static void stingOnHit(EntityPlayer attacker, LivingHurtEvent event) {
        Set<WindowKind> open = Windows.open(attacker);
        if (open.isEmpty()) {
            return;
        }
        WindowKind sting = WindowRules.stingConsumedBy(open, classify(event.getSource(), attacker),
                heldWeapon(attacker), event.getSource().func_76355_l());
        if (sting == null) {
            return;
        }
        // The window is closed first, and its payload is what the sting applies.
        Windows.Payload payload = Windows.close(attacker, sting);
        if (sting.multipliesHit()) {
            // the hit itself grows
            event.setAmount(event.getAmount() * (1.0F + payload.damage));
        } else {
            StingEffects.apply(event.getEntityLiving(), sting, payload);
        }
        Log.LOGGER.debug("{}: {} consumed on {} ({} ticks, amplifier {}, {} damage)",
                attacker.func_70005_c_(), sting, event.getEntityLiving().func_70005_c_(),
                payload.ticks, payload.amplifier, payload.damage);
    }

    /** The blessing damages whoever struck its bearer, and sets undead attackers on fire. */
    private static void blessingOnHurt(EntityPlayer blessed, EntityLivingBase attacker,
            Set<WindowKind> open) {
        // Hurting yourself is never answered.
        if (!WindowRules.blessingRetaliates(open, attacker == blessed)) {
            return;
        }
        Windows.Payload payload = Windows.payload(blessed);
        if (payload.damage > 0.0F) {
            // This is the same reset as in Retaliation.hurt, so the return is not swallowed by the
            // hit just taken.
            attacker.field_70172_ad = 0;
            attacker.func_70097_a(blessingDamage(blessed), payload.damage);
        }
        // undead attackers burn
        boolean undead = isUndead(attacker);
        if (undead && payload.ticks > 0) {
            // Ticks become whole seconds with a floor of 1. For example, 100 gives 5, and both 30
            // and 5 give 1.
            attacker.func_70015_d(Math.max(1, payload.ticks / 20));
        }
        Log.LOGGER.debug("{}: blessing answered {} ({} damage, undead {})",
                blessed.func_70005_c_(), attacker.func_70005_c_(), payload.damage, undead);
    }

    /** An open retaliation window answers whoever struck the drinker. */
    private static void retaliationOnHurt(EntityPlayer drinker, EntityLivingBase attacker,
            Set<WindowKind> open) {
        WindowKind kind = WindowRules.retaliationAgainst(open, attacker == drinker);
        if (kind == null) {
            return;
        }
        // The window is not closed here, so it answers every strike while it stays open.
        Windows.Payload payload = Windows.payload(drinker);
        Retaliation.apply(kind, drinker, attacker, payload);
        Log.LOGGER.debug("{}: {} answered {} ({} ticks, amplifier {}, {} damage)",
                drinker.func_70005_c_(), kind, attacker.func_70005_c_(),
                payload.ticks, payload.amplifier, payload.damage);
    }

    /** A blessed player's melee hit deals extra damage and sets undead targets on fire. */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        if (target.field_70170_p.field_72995_K) {
            return;
        }
        if (event.getAmount() <= 0.0F || isOwnDamage(event.getSource())) {
            return;
        }
        Entity trueSource = event.getSource().func_76346_g();
        if (!(trueSource instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer attacker = (EntityPlayer) trueSource;
        // Checking BLESSING first avoids classifying hits for players without an open blessing.
        if (!Windows.isOpen(attacker, WindowKind.BLESSING)) {
            return;
        }
        if (!WindowRules.blessingBoostsHit(Windows.open(attacker),
                classify(event.getSource(), attacker))) {
            return;
        }
        Windows.Payload payload = Windows.payload(attacker);
        // The bonus is a flat addition, unlike the tide's multiplier in stingOnHit.
        event.setAmount(event.getAmount() + payload.damage);
        boolean undead = isUndead(target);
        if (undead && payload.ticks > 0) {
            target.func_70015_d(Math.max(1, payload.ticks / 20));
        }
        Log.LOGGER.debug("{}: blessed hit on {} (+{} damage, undead {})",
                attacker.func_70005_c_(), target.func_70005_c_(), payload.damage, undead);
    }

    /**
     * Reports a kill by a player to the {@link Kills} listeners. Priority is lowest, so every
     * other handler has run before the listeners see the death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        EntityLivingBase victim = event.getEntityLiving();
        if (victim.field_70170_p.field_72995_K) {
            return;
        }
        Entity trueSource = event.getSource().func_76346_g();
        // Self-kills are not reported.
        if (trueSource instanceof EntityPlayer && trueSource != victim) {
            Kills.report((EntityPlayer) trueSource, victim);
        }
    }

    /**
     * A player's windows close on login, logout and dimension change.
     */
    @SubscribeEvent
    public static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            Windows.closeAll(event.player);
        }
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            Windows.closeAll(event.player);
        }
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            Windows.closeAll(event.player);
        }
    }
}
