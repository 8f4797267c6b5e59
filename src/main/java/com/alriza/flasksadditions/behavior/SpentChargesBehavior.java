/*
 * Raises a flask's heal percentage by a configured bonus for each spent charge. healPercentage
 * wraps the injected SnapshotSource in a supplier and hands it to healReadingSnapshot. That method
 * guards against re-entry, checks that the snapshot's flask matches the stack, and passes the
 * spent count to healWithSpentCharges. INSTANCE reads snapshots through FlaskApi::snapshot, while
 * the package-private constructor accepts any other source.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;
import com.mahghuuuls.everfillingflasks.api.FlaskSnapshot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Converts spent charges into extra healing. The spent total is derived as maxCharges - charges.
 */
public final class SpentChargesBehavior implements FlaskBehavior {
    public static final SpentChargesBehavior INSTANCE = new SpentChargesBehavior(FlaskApi::snapshot);

    private final SnapshotSource source;
    /**
     * Per-thread flag that is set only while a snapshot is being read.
     */
    private final ThreadLocal<Boolean> readingSnapshot = new ThreadLocal<>();

    SpentChargesBehavior(SnapshotSource source) {
        this.source = source;
    }

    public interface SnapshotSource {
        FlaskSnapshot snapshot(EntityPlayer player);
    }

    @Override
    public float healPercentage(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player) {
        // With no player there is no snapshot to read, so the base heal is returned.
        if (player == null) {
            return values.healPercentage();
        }
        return healReadingSnapshot(values, stack, new SnapshotSupplier() {
            @Override
            public FlaskSnapshot get() {
                return source.snapshot(player);
            }
        });
    }

    float healReadingSnapshot(ConfigSnapshot.FlaskValues values, ItemStack stack, SnapshotSupplier supplier) {
        // Reading the snapshot may call back into this behavior; a re-entrant call gets the base heal.
        if (Boolean.TRUE.equals(readingSnapshot.get())) {
            return values.healPercentage();
        }
        readingSnapshot.set(Boolean.TRUE);
        FlaskSnapshot snapshot;
        try {
            snapshot = supplier.get();
        } finally {
            // Clearing the flag in finally keeps a failing read from leaving this thread stuck on
            // the base heal.
            readingSnapshot.remove();
        }
        if (!snapshot.hasFlask() || snapshot.flask().func_77973_b() != stack.func_77973_b()) {
            // The snapshot's flask is not this item, so no bonus applies.
            return values.healPercentage();
        }
        int spent = Math.max(0, snapshot.maxCharges() - snapshot.charges());
        return healWithSpentCharges(values.healPercentage(),
                values.effect(EffectValues.SpentCharges.class).bonusPerSpentCharge, spent);
    }

    interface SnapshotSupplier {
        FlaskSnapshot get();
    }

    /**
     * For example, a base of 0.3 plus 0.05 for each of 4 spent charges gives 0.5. With 20 spent
     * charges the sum of 1.3 is capped at 1.0.
     */
    static float healWithSpentCharges(float base, double bonusPerSpentCharge, int spentCharges) {
        return (float) Math.min(1.0, base + bonusPerSpentCharge * spentCharges);
    }
}
