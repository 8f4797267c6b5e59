package com.alriza.flasksadditions.diagnostics;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.family.Families;
import com.alriza.flasksadditions.item.FlaskId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Finds the registered flasks that ended up without their recipe and says why.
 */
public final class RecipeAudit {

    private RecipeAudit() {}

    /**
     * One entry per registered flask whose recipe did not load, in FlaskId order.
     *
     * @param recipeItems the item ids each flask's recipe file names
     * @param registeredItem whether an item id is registered
     */
    public static List<SkippedRecipe> audit(Families families, ConfigSnapshot snapshot,
            Set<FlaskId> registered, Set<FlaskId> recipes,
            Function<FlaskId, List<String>> recipeItems, Predicate<String> registeredItem) {
        List<SkippedRecipe> skipped = new ArrayList<>();
        for (FlaskId id : FlaskId.values()) {
            if (registered.contains(id) && !recipes.contains(id)) {
                skipped.add(new SkippedRecipe(id,
                        reason(families, snapshot, id, recipeItems.apply(id), registeredItem)));
            }
        }
        return skipped;
    }

    private static String reason(Families families, ConfigSnapshot snapshot, FlaskId id,
            List<String> items, Predicate<String> registeredItem) {
        // The switch comes first: a switched-off recipe is removed whatever its items.
        if (!snapshot.flask(id).recipeEnabled()) {
            return "switched off by recipes." + id.path();
        }
        if (items.isEmpty()) {
            return "the mod ships no recipe file for it";
        }
        List<String> missing = new ArrayList<>();
        for (String item : items) {
            if (!registeredItem.test(item)) {
                missing.add(item);
            }
        }
        String forced = families.decision(id.family()).state() == Families.State.FORCED
                ? " (" + id.family() + " is forced without its mods)" : "";
        if (missing.isEmpty()) {
            return "its recipe file did not load" + forced;
        }
        return "it needs " + String.join(", ", missing)
                + (missing.size() == 1 ? ", which is" : ", which are") + " not registered" + forced;
    }
}
