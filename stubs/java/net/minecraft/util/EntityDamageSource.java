// Stand-in for Minecraft 1.12.2 (see README): damage dealt by an entity, such as a melee hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {

    private final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity damageSourceEntity) {
        super(damageType);
        this.damageSourceEntity = damageSourceEntity;
    }

    @Override
    public Entity func_76346_g() {
        return damageSourceEntity;
    }

    /** getIsThornsDamage: thorns are not modelled. */
    public boolean func_180139_w() {
        return false;
    }
}
