package com.alriza.flasksadditions.diagnostics;

import com.alriza.flasksadditions.Tags;
import com.alriza.flasksadditions.item.FlaskId;

/**
 * A registered flask whose recipe is not in the game, and why.
 */
public final class SkippedRecipe {

    private final FlaskId id;
    private final String reason;

    public SkippedRecipe(FlaskId id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public FlaskId id() {
        return id;
    }

    public String reason() {
        return reason;
    }

    /** The warning, for example "No recipe for flasksadditions:hydra_flask: switched off ...". */
    public String message() {
        return "No recipe for " + Tags.MOD_ID + ":" + id.path() + ": " + reason;
    }
}
