// Stand-in for Minecraft 1.12.2 (see README): a potion on an entity for a time, at a level.
package net.minecraft.potion;

public class PotionEffect {

    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient,
            boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getPotion */
    public Potion func_188419_a() {
        return potion;
    }

    /** getDuration, in ticks */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier: the level minus one */
    public int func_76458_c() {
        return amplifier;
    }
}
