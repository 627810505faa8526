/*
 * Registers the server config and rebuilds the item sets from it whenever a config event for the
 * mod arrives, so the handlers see current values.
 */
package com.example.examplemod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RestrictedPickupMod.MODID)
public class RestrictedPickupMod {
    public static final String MODID = "restrictedpickup";

    public RestrictedPickupMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::setup);

        // The SPEC registered here is what NON_STACKABLE_ITEMS reads from, under the SERVER type
        // and the file name given.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.SERVER, ModConfig.SPEC, "restrictedpickup-server.toml");
    }

    private void setup(final ModConfigEvent event) {
        // This is the only place the item sets are filled, each time the server config loads.
        ModConfig.buildRestrictionGroups();
    }
}
