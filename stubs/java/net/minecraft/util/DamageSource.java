// Stand-in for Minecraft 1.12.2 (see README): a kind of damage. Armour, magic and fire
// immunity are not modelled, so their flags only return the source.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

    private final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** isProjectile */
    public boolean func_76352_a() {
        return false;
    }

    /** getImmediateSource */
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** getTrueSource */
    public Entity func_76346_g() {
        return null;
    }

    /** getDamageType */
    public String func_76355_l() {
        return damageType;
    }

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h() {
        return this;
    }

    /** setMagicDamage */
    public DamageSource func_82726_p() {
        return this;
    }

    /** setFireDamage */
    public DamageSource func_76361_j() {
        return this;
    }
}
