// Stand-in for Minecraft 1.12.2 (see README): the materials the mod asks about.
package net.minecraft.block.material;

public class Material {

    /** WATER */
    public static final Material field_151586_h = new Material();
}
