/*
 * Checks the flasks that register once mod_lavacow is reported present. The holy water flask is
 * checked on the drinker's own hits and on mobs that hit the drinker, with undead targets set
 * apart from plain ones. The undying heart flask is checked for the wither it gives, and the
 * ectoplasm skull for how its effect length follows the effect power passed to the drink. Each
 * test uses TestGame helpers to make a drinker, and then reads health, fire ticks and potion
 * effects.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drinker;
import static com.alriza.flasksadditions.TestGame.drunk;
import static com.alriza.flasksadditions.TestGame.hit;
import static com.alriza.flasksadditions.TestGame.mob;
import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.item.FlaskId;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Fish's Undead Rising flasks, with it installed. */
public class UndeadRisingFlasksTest {

    @BeforeClass
    public static void start() {
        // Runs once for the whole class, so both tests share a game started with only mod_lavacow
        // reported as loaded.
        TestGame.start("mod_lavacow");
    }

    private static EntityLivingBase zombie() {
        // Built in the same world as a plain mob, and the only thing overridden is its creature
        // attribute, which answers UNDEAD. This lets the same hit be compared against plain and
        // undead targets.
        return new EntityLivingBase(mob().field_70170_p) {
            @Override
            public EnumCreatureAttribute func_70668_bt() {
                return EnumCreatureAttribute.UNDEAD;
            }
        };
    }

    @Test
    public void holyWaterAddsMagicDamageHurtsAttackersAndBurnsUndead() {
        EntityPlayer blessed = drunk(FlaskId.HOLY_WATER_FLASK, 20.0F);
        EntityLivingBase zombie = zombie();
        hit(blessed, zombie, 4.0F);
        // After a 4-point hit the undead target must be at 15 health, so the holy water adds
        // damage on top of the hit.
        assertEquals(15.0F, zombie.func_110143_aJ(), 1e-4F);
        // The undead target must also be set on fire for 60 ticks.
        assertEquals(60, zombie.fire);

        EntityLivingBase attacker = mob();
        hit(attacker, blessed, 2.0F);
        // A plain mob that hits the blessed drinker for 2 takes damage back and ends at 19.
        assertEquals(19.0F, attacker.func_110143_aJ(), 1e-4F);
        // The plain attacker is not set alight; only undead attackers burn.
        assertEquals(0, attacker.fire);
        blessed.field_70172_ad = 0;
        EntityLivingBase undeadAttacker = zombie();
        hit(undeadAttacker, blessed, 2.0F);
        assertEquals(19.0F, undeadAttacker.func_110143_aJ(), 1e-4F);
        // An undead attacker takes the same damage back and also burns for 60 ticks, like an
        // undead target.
        assertEquals(60, undeadAttacker.fire);
    }

    @Test
    public void undyingHeartWithersAndEctoplasmSkullHidesByEffectPower() {
        PotionEffect wither = drunk(FlaskId.UNDYING_HEART_FLASK, 10.0F)
                .func_70660_b(MobEffects.field_82731_v);
        // A drink at 10 health gives a wither effect of 160 ticks at amplifier 0, which is the
        // lowest level.
        assertEquals(160, wither.func_76459_b());
        assertEquals(0, wither.func_76458_c());

        EntityPlayer skull = drinker(FlaskId.ECTOPLASM_SKULL, 10.0F);
        // The drink is made with effect power 1.5 rather than the plain 1. The effect it gives
        // must then last 60 ticks.
        FlaskApi.drink(skull, 1.5F);
        assertEquals(60, skull.func_70660_b(MobEffects.field_76441_p).func_76459_b());
    }
}
