// Stand-in for Minecraft 1.12.2 (see README): a living entity with health, potion effects and
// a main hand. Hits go through Forge's hurt, damage and death events as in the game.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {

    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private float health = 20.0F;

    /** What the entity holds in its main hand. */
    public ItemStack mainHand = ItemStack.EMPTY;

    public EntityLivingBase(World world) {
        super(world);
    }

    /** isPotionActive */
    public boolean func_70644_a(Potion potion) {
        return activePotions.containsKey(potion);
    }

    /** getActivePotionEffect, or null */
    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    /** addPotionEffect: replaces any effect of the same potion. */
    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_188419_a(), effect);
    }

    /** removePotionEffect */
    public void func_184589_d(Potion potion) {
        activePotions.remove(potion);
    }

    /** heal: nothing for the dead, and never above max health. */
    public void func_70691_i(float amount) {
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return 20.0F;
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth, kept between 0 and max health. */
    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(func_110138_aP(), value));
    }

    /** getCreatureAttribute */
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return mainHand;
    }

    /**
     * attackEntityFrom: refused while hurt resistance lasts or once dead; otherwise the hurt and
     * damage events may change the amount, health drops, resistance starts and a death is posted.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70172_ad > 0 || health <= 0.0F) {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(hurt);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        MinecraftForge.EVENT_BUS.post(damage);
        field_70172_ad = 20;
        func_70606_j(health - damage.getAmount());
        if (health <= 0.0F) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }
}
