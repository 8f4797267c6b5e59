package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.Log;
import com.alriza.flasksadditions.Tags;
import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.Kills;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;
import com.mahghuuuls.everfillingflasks.api.FlaskSnapshot;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Scarlite Flask. Each kill by the player advances the recharge of this flask while it is
 * equipped and missing charges.
 */
public final class KillRefillBehavior implements FlaskBehavior, Kills.Listener {

    /**
     * The live instance is bound to the Scarlite Flask and to FlaskApi. The constructor takes
     * other sources.
     */
    public static final KillRefillBehavior INSTANCE = new KillRefillBehavior(FlaskId.SCARLITE_FLASK,
            new SnapshotSource() {
                @Override
                public FlaskSnapshot snapshot(EntityPlayer player) {
                    return FlaskApi.snapshot(player);
                }
            },
            new Recharge() {
                @Override
                public int advance(EntityPlayer player, int ticks) {
                    return FlaskApi.advanceRecharge(player, ticks);
                }
            });

    /** Reads the player's flask snapshot. */
    interface SnapshotSource {
        /**
         * Injected through the constructor, so ticksFor and onKill can run without FlaskApi.
         */
        FlaskSnapshot snapshot(EntityPlayer player);
    }

    /** Advances the player's flask recharge and returns the ticks applied. */
    interface Recharge {
        int advance(EntityPlayer player, int ticks);
    }

    private final FlaskId id;
    private final ResourceLocation registryName;
    private final SnapshotSource source;
    private final Recharge recharge;

    static {
        // Static initialisers run in textual order, so INSTANCE is already set here. Moving this
        // block above it would register null. Only INSTANCE is registered.
        Kills.listen(INSTANCE);
    }

    KillRefillBehavior(FlaskId id, SnapshotSource source, Recharge recharge) {
        this.id = id;
        // Built once from the mod id and the flask path. It is compared with the equipped item's
        // registry name.
        this.registryName = new ResourceLocation(Tags.MOD_ID, id.path());
        this.source = source;
        this.recharge = recharge;
    }

    ResourceLocation registryName() {
        return registryName;
    }

    /**
     * Ticks a kill is worth: the configured amount when the equipped flask is this one and is
     * missing charges, otherwise nothing.
     */
    static int ticksFor(FlaskSnapshot snapshot, ResourceLocation ours, int ticksPerKill) {
        // Checked before flask() is read, so flask() is only touched when a flask is present.
        if (!snapshot.hasFlask() || snapshot.charges() >= snapshot.maxCharges()) {
            return 0; // no flask, or already full: nothing to refill
        }
        ResourceLocation equipped = snapshot.flask().func_77973_b().getRegistryName();
        // A negative ticksPerKill gives 0 rather than slowing the recharge.
        return ours.equals(equipped) ? Math.max(0, ticksPerKill) : 0;
    }

    @Override
    public void onKill(EntityPlayer killer, EntityLivingBase victim) {
        // The configuration is read on every kill, so the current snapshot always applies.
        int ticks = ticksFor(source.snapshot(killer), registryName,
                ConfigSnapshot.current().flask(id).effect(
                        EffectValues.KillRefill.class).ticksPerKill);
        if (ticks <= 0) {
            return;
        }
        // The recharge may apply fewer ticks than asked; both numbers are logged.
        int applied = recharge.advance(killer, ticks);
        Log.LOGGER.debug("{}: kill of {} pushed the {} refill by {} ticks ({} asked)",
                killer.func_70005_c_(), victim.func_70005_c_(), id.path(), applied, ticks);
    }
}
