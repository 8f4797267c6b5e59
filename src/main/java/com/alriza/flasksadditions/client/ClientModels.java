/*
 * On the client's model registry event, which the class-level subscription delivers, points every
 * flask in the mod's registered item map at an inventory model named by that item's own registry
 * name.
 */
package com.alriza.flasksadditions.client;

import com.alriza.flasksadditions.item.ItemAddonFlask;
import com.alriza.flasksadditions.item.ModItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-only model registration: each registered {@link ItemAddonFlask} maps
 * to the {@code inventory} model at its own registry name.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "flasksadditions")
public final class ClientModels {

    private ClientModels() {
    }

    @SubscribeEvent
    public static void onRegisterModels(ModelRegistryEvent event) {
        for (ItemAddonFlask item : ModItems.registered().values()) {
            // Only metadata 0 is mapped, so each flask gets exactly one inventory model from this
            // loop.
            ModelLoader.setCustomModelResourceLocation(
                    item,
                    0,
                    new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
    }
}
