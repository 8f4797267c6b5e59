/*
 * Turns the startup facts into one multi-line text block. build first walks Family in declaration
 * order, writing one line per family with its state and reason, and collects the found mod ids and
 * forced family names along the way. It then appends counted lines for the mods found, forced
 * families, registered flasks and registered recipes, then the number of skipped recipes, with
 * each skip's message indented one step further. Families must already be decided, and the skipped
 * list is the one RecipeAudit.audit returns.
 */
package com.alriza.flasksadditions.diagnostics;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.family.Families;
import com.alriza.flasksadditions.family.Family;
import com.alriza.flasksadditions.item.FlaskId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The diagnostics block: which supported mods were found, which families were forced, which
 * flasks and recipes registered, which recipes were skipped and why.
 */
public final class StartupSummary {

    private StartupSummary() {}

    public static String build(Families families, ConfigSnapshot snapshot, Set<FlaskId> registered,
            Set<FlaskId> recipes, List<SkippedRecipe> skipped) {
        List<String> found = new ArrayList<>();
        List<String> forced = new ArrayList<>();
        StringBuilder block = new StringBuilder("Flasks Additions startup report");
        for (Family family : Family.values()) {
            Families.Decision decision = families.decision(family);
            found.addAll(decision.found());
            if (decision.state() == Families.State.FORCED) {
                forced.add(family.name());
            }
            block.append("\n  Family ").append(family).append(": ").append(decision.state())
                    .append(" (").append(decision.reason()).append(')');
        }
        line(block, "Supported mods found", found);
        line(block, "Families forced", forced);
        // paths keeps the set's iteration order, which is FlaskId order for the EnumSets that
        // ForgeFacts builds.
        line(block, "Flasks registered", paths(registered));
        line(block, "Recipes registered", paths(recipes));
        block.append("\n  Recipes skipped: ").append(skipped.size());
        for (SkippedRecipe skip : skipped) {
            block.append("\n    ").append(skip.message());
        }
        return block.toString();
    }

    private static List<String> paths(Set<FlaskId> ids) {
        List<String> paths = new ArrayList<>();
        for (FlaskId id : ids) {
            paths.add(id.path());
        }
        return paths;
    }

    /**
     * Every line shows its count, and an empty list prints "none", for example "Families forced
     * (0): none".
     */
    private static void line(StringBuilder block, String title, List<String> names) {
        block.append("\n  ").append(title).append(" (").append(names.size()).append("): ")
                .append(names.isEmpty() ? "none" : String.join(", ", names));
    }
}
