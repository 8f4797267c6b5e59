/*
 * Wires the mod into Forge's two load phases. preInit builds the configuration snapshot and the
 * family decisions, then installs the freeze bridge into Retaliation and the mana bridge into
 * Mana, which the mana flask behaviours later read through Mana.bridge(). postInit gets the
 * snapshot and families back through their current() accessors, so it depends on preInit having
 * run first. It then compares registered flasks with loaded recipes to report recipes that were
 * skipped.
 */
package com.alriza.flasksadditions;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.diagnostics.ForgeFacts;
import com.alriza.flasksadditions.diagnostics.RecipeAudit;
import com.alriza.flasksadditions.diagnostics.SkippedRecipe;
import com.alriza.flasksadditions.diagnostics.StartupSummary;
import com.alriza.flasksadditions.family.Families;
import com.alriza.flasksadditions.family.Family;
import com.alriza.flasksadditions.family.ForgeModPresence;
import com.alriza.flasksadditions.integration.Bridges;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.FreezeBridge;
import com.alriza.flasksadditions.window.Retaliation;

import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Entry point. {@code preInit} loads the configuration snapshot, resolves each optional family
 * and installs the freeze and mana bridges. {@code postInit} audits the recipes and, with
 * diagnostics on, logs the startup report.
 */
@Mod(modid = Tags.MOD_ID,
        name = Tags.MOD_NAME,
        version = Tags.VERSION,
        dependencies = "required-after:forge@[14.23.5.2847,);" +
                "required-after:everfillingflasks@[1.1.0,);" +
                "after:jawms@[1.1.0,);" +
                "after:ebwizardry;after:mocreatures;after:iceandfire;" +
                "after:mod_lavacow;after:aether_legacy;after:defiledlands")
public class FlasksAdditionsMod {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config warnings are logged at warn level whether or not diagnostics are on, so a bad
        // value always shows up.
        ConfigSnapshot snapshot = ConfigSnapshot.refresh();
        for (String warning : snapshot.warnings()) {
            Log.LOGGER.warn("Config: {}", warning);
        }

        // Each Family ends up with a Decision holding a state and a reason, built from the
        // presence check and the snapshot's forced families; the steps below read those decisions.
        Families families = Families.initialize(
                new ForgeModPresence(), snapshot.forcedFamilies());

        // The bridges are chosen from the family decisions and stored in static holders here,
        // before any flask is drunk, because Retaliation and the mana behaviours read them from
        // there.
        FreezeBridge freeze = Bridges.freeze(families);
        Retaliation.useFreeze(freeze);

        ManaBridge mana = Bridges.mana(families);
        Mana.use(mana);

        // Bridge descriptions are logged only when diagnostics are on and the matching family's
        // state is not OFF.
        if (snapshot.diagnostics() && families.decision(Family.WIZARDRY).state()
                != Families.State.OFF) {
            Log.LOGGER.info("Wizardry flasks mana: {}", mana.describe());
        }
        if (snapshot.diagnostics() && families.decision(Family.ICE_AND_FIRE).state()
                != Families.State.OFF) {
            Log.LOGGER.info("Ice Dragon Flask freeze: {}", freeze.describe());
        }

        // Every family's decision is logged at debug level, whatever the diagnostics flag says.
        for (Family family : Family.values()) {
            Families.Decision decision = families.decision(family);
            Log.LOGGER.debug("Family {}: {} ({})", family, decision.state(), decision.reason());
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // A failure while building the report is logged and skipped so it never blocks startup.
        try {
            ConfigSnapshot snapshot = ConfigSnapshot.current();
            Families families = Families.current();

            Set<FlaskId> registered = ForgeFacts.registeredFlasks();
            Set<FlaskId> recipes = ForgeFacts.loadedRecipes();

            // Skipped recipes are logged as warnings even with diagnostics off; only the summary
            // below depends on that flag.
            List<SkippedRecipe> skipped = RecipeAudit.audit(families, snapshot, registered,
                    recipes, ForgeFacts.RECIPES, ForgeFacts.ITEMS);
            for (SkippedRecipe skip : skipped) {
                Log.LOGGER.warn(skip.message());
            }

            if (snapshot.diagnostics()) {
                Log.LOGGER.info(StartupSummary.build(families, snapshot, registered, recipes,
                        skipped));
            }
        } catch (RuntimeException failure) {
            Log.LOGGER.error("The startup report failed and was skipped", failure);
        }
    }
}
