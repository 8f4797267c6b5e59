package com.alriza.flasksadditions.window;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

// Shared state for the windows. A window is a potion effect on the player;
// the payload handed back on close is kept in the player's entity data
// alongside it.
@Mod.EventBusSubscriber(modid = "flasksadditions")
public final class Windows {

    public static final class Payload {
        public final int ticks;
        public final int amplifier;
        public final float damage;

        public Payload(int ticks, int amplifier, float damage) {
            this.ticks = ticks;
            this.amplifier = amplifier;
            this.damage = damage;
        }
    }

    private static final String TICKS_KEY = "flasksadditions:windowTicks";
    private static final String AMPLIFIER_KEY = "flasksadditions:windowAmplifier";
    private static final String DAMAGE_KEY = "flasksadditions:windowDamage";

    /**
     * This is filled only by the registry event and is empty until then.
     */
    private static final Map<WindowKind, WindowPotion> POTIONS = new EnumMap<>(WindowKind.class);

    private Windows() { }

    // Scales a duration by effect power, but never below one tick; a duration of zero stays zero.
    public static int scaledTicks(int ticks, float effectPower) {
        // For example 40 ticks at power 0.5 gives 20, while 1 tick at power 0.3 rounds to 0 and is
        // lifted to 1.
        return ticks <= 0 ? 0 : Math.max(1, Math.round(ticks * effectPower));
    }

    public static int seconds(int ticks) {
        // Twenty ticks per second, rounded half up and floored at one: 30 ticks gives 1.5, shown
        // as 2; 5 ticks gives 0.25, shown as 1.
        return Math.max(1, Math.round(ticks / 20.0F));
    }

    @SubscribeEvent
    public static void onRegisterPotions(RegistryEvent.Register<Potion> event) {
        for (WindowKind kind : WindowKind.values()) {
            WindowPotion potion = new WindowPotion(kind);
            POTIONS.put(kind, potion);
            event.getRegistry().register(potion);
        }
    }

    public static WindowPotion potion(WindowKind kind) {
        WindowPotion potion = POTIONS.get(kind);
        if (potion == null) {
            throw new IllegalStateException("window potions register in the potion registry event");
        }
        return potion;
    }

    // Opening always replaces whatever window was open: only one window can
    // exist per player at a time. The potion marks the window as open, the
    // entity data holds the close payload.
    public static void open(EntityPlayer player, WindowKind kind, int windowTicks, Payload payload) {
        // This has to run before the keys below are written, because it clears the same shared
        // keys and would erase the new payload.
        closeAll(player);
        // The effect's own amplifier stays zero; the amplifier handed back on close lives in the
        // payload.
        player.func_70690_d(new PotionEffect(potion(kind), windowTicks, 0, false, false));
        NBTTagCompound data = player.getEntityData();
        data.func_74768_a(TICKS_KEY, payload.ticks);
        data.func_74768_a(AMPLIFIER_KEY, payload.amplifier);
        data.func_74776_a(DAMAGE_KEY, payload.damage);
    }

    public static boolean isOpen(EntityPlayer player, WindowKind kind) {
        // This uses get rather than potion() so that a check before registration answers false
        // instead of throwing.
        WindowPotion potion = POTIONS.get(kind);
        return potion != null && player.func_70644_a(potion);
    }

    public static Set<WindowKind> open(EntityPlayer player) {
        Set<WindowKind> open = EnumSet.noneOf(WindowKind.class);
        for (WindowKind kind : WindowKind.values()) {
            WindowPotion potion = POTIONS.get(kind);
            if (potion != null && player.func_70644_a(potion)) {
                open.add(kind);
            }
        }
        return open;
    }

    // Missing keys fall back to one tick, amplifier zero and no damage.
    public static Payload payload(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        return new Payload(
                data.func_74764_b(TICKS_KEY) ? data.func_74762_e(TICKS_KEY) : 1,
                data.func_74764_b(AMPLIFIER_KEY) ? data.func_74762_e(AMPLIFIER_KEY) : 0,
                data.func_74764_b(DAMAGE_KEY) ? data.func_74760_g(DAMAGE_KEY) : 0.0F);
    }

    // Closing strips the potion and every window key, returning the payload
    // read beforehand.
    public static Payload close(EntityPlayer player, WindowKind kind) {
        Payload payload = payload(player);
        player.func_184589_d(potion(kind));
        NBTTagCompound data = player.getEntityData();
        // These keys are shared by every kind, so closing any kind wipes the payload even if a
        // different kind's window is the one open.
        data.func_82580_o(TICKS_KEY);
        data.func_82580_o(AMPLIFIER_KEY);
        data.func_82580_o(DAMAGE_KEY);
        return payload;
    }

    public static void closeAll(EntityPlayer player) {
        for (WindowKind kind : WindowKind.values()) {
            WindowPotion potion = POTIONS.get(kind);
            if (potion != null) {
                player.func_184589_d(potion);
            }
        }
        NBTTagCompound data = player.getEntityData();
        data.func_82580_o(TICKS_KEY);
        data.func_82580_o(AMPLIFIER_KEY);
        data.func_82580_o(DAMAGE_KEY);
    }
}
