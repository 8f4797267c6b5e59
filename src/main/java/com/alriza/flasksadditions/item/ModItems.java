package com.alriza.flasksadditions.item;

import com.alriza.flasksadditions.Log;
import com.alriza.flasksadditions.Tags;
import com.alriza.flasksadditions.behavior.Behaviors;
import com.alriza.flasksadditions.behavior.FlaskBehavior;
import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.family.Families;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryModifiable;

/**
 * Registers the addon flasks and makes each one an Everfilling flask. A flask disabled by config,
 * or one without a behaviour in this version, is not registered.
 */
@Mod.EventBusSubscriber(modid = "flasksadditions")
public final class ModItems {

    /**
     * EnumMap keeps FlaskId declaration order. Only flasks that passed every check in
     * onRegisterItems are put here.
     */
    private static final Map<FlaskId, ItemAddonFlask> FLASKS = new EnumMap<>(FlaskId.class);

    /** The addon's creative tab, created when the first flask registers. */
    private static CreativeTabs tab;

    /** The flask shown as the tab's icon when it is registered. */
    static final FlaskId TAB_ICON = FlaskId.MANASPRING_FLASK;

    /**
     * The addon's creative tab. Its icon is the {@link #TAB_ICON} flask, or the first flask
     * registered when that one is missing.
     */
    private static CreativeTabs tab(ItemAddonFlask first) {
        // The tab is built once, so `first` is whichever flask reaches this call first. Later
        // flasks only reuse the tab.
        if (tab == null) {
            tab = new CreativeTabs("flasksadditions") {
                @Override
                @SideOnly(Side.CLIENT)
                public ItemStack func_78016_d() {
                    // The icon is looked up when the tab asks for it, not when the tab is built.
                    // So TAB_ICON wins even if an earlier flask created the tab.
                    ItemAddonFlask icon = FLASKS.get(TAB_ICON);
                    return new ItemStack(icon != null ? icon : first);
                }
            };
        }
        return tab;
    }

    private ModItems() {}

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        Families families = Families.current();
        ConfigSnapshot snapshot = ConfigSnapshot.current();
        // The checks run in order: family, then config, then behaviour. Only the config and
        // behaviour skips are logged, and a skipped flask reaches neither the registry nor
        // FlaskApi.
        for (FlaskId id : FlaskId.values()) {
            // a family that does not register flasks skips all of its flasks
            if (!families.decision(id.family()).registersFlasks()) {
                continue;
            }
            if (!snapshot.flask(id).enabled()) {
                Log.LOGGER.info("Flask {} disabled by config; not registered", id.path());
                continue;
            }
            FlaskBehavior behavior = Behaviors.forFlask(id);
            if (behavior == null) {
                Log.LOGGER.info("Flask {} is not built in this version; not registered", id.path());
                continue;
            }

            ItemAddonFlask flask = new ItemAddonFlask(id);
            // The tab must be set before registering. The first flask serves as its own fallback
            // icon.
            flask.func_77637_a(tab(flask));
            FLASKS.put(id, flask);
            event.getRegistry().register(flask);

            // Each flask is given to FlaskApi only after the game registry has it.
            FlaskApi.registerFlask(flask, new AddonFlaskDefinition(id, behavior));
        }
    }

    /**
     * Forge has loaded the recipe files before this event; recipes.<path> = false removes that
     * flask's recipe again.
     */
    @SubscribeEvent
    public static void onRegisterRecipes(RegistryEvent.Register<IRecipe> event) {
        ConfigSnapshot snapshot = ConfigSnapshot.current();
        IForgeRegistryModifiable<IRecipe> recipes =
                (IForgeRegistryModifiable<IRecipe>) event.getRegistry();
        for (FlaskId id : FlaskId.values()) {
            if (!snapshot.flask(id).recipeEnabled()) {
                recipes.remove(new ResourceLocation(Tags.MOD_ID, id.path()));
            }
        }
    }

    /**
     * This is a read-only live view, so later registrations show through it. It is empty before
     * the item register event.
     */
    public static Map<FlaskId, ItemAddonFlask> registered() {
        return Collections.unmodifiableMap(FLASKS);
    }
}
