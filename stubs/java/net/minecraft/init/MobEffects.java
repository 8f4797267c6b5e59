// Stand-in for Minecraft 1.12.2 (see README): the vanilla potions the mod uses.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public final class MobEffects {

    /** SLOWNESS */
    public static final Potion field_76421_d = new Potion(true, 0x5A6C81);
    /** INVISIBILITY */
    public static final Potion field_76441_p = new Potion(false, 0x7F8392);
    /** WATER_BREATHING */
    public static final Potion field_76427_o = new Potion(false, 0x2E5299);
    /** WEAKNESS */
    public static final Potion field_76437_t = new Potion(true, 0x484D48);
    /** POISON */
    public static final Potion field_76436_u = new Potion(true, 0x4E9331);
    /** WITHER */
    public static final Potion field_82731_v = new Potion(true, 0x352A27);

    private MobEffects() {}
}
