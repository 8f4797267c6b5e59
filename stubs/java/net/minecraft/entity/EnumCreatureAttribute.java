// Stand-in for Minecraft 1.12.2 (see README): the creature attributes the mod tells apart.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED,
    UNDEAD
}
