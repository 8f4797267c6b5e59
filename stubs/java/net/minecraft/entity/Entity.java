// Stand-in for Minecraft 1.12.2 (see README): an entity with its world, position, hurt
// resistance, fire and persistent data. Movement and ticking are not rebuilt.
package net.minecraft.entity;

import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {

    /** world */
    public World field_70170_p;

    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;

    /** hurtResistantTime: while above 0 a new hit is refused. */
    public int field_70172_ad;

    /** Ticks left burning. */
    public int fire;

    /** The material the entity's head is in, as the host places it; null for air. */
    public Material headInside;

    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** getName */
    public String func_70005_c_() {
        return "entity";
    }

    /** setFire: burns for at least that many seconds. */
    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    /** isInsideOfMaterial: whether the head is inside it. */
    public boolean func_70055_a(Material material) {
        return headInside == material;
    }

    /** attackEntityFrom: a plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** Forge's persistent data of this entity. */
    public NBTTagCompound getEntityData() {
        return entityData;
    }
}
