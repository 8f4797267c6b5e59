// Stand-in for Minecraft 1.12.2 (see README): a player, with a name and capabilities; max health 20.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    /** capabilities */
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }
}
