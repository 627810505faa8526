/*
 * Declares the server config spec with one list of item IDs and turns that list into the shared
 * Item sets that the pickup and tick handlers read.
 */
package com.example.examplemod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class ModConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> NON_STACKABLE_ITEMS;

    /**
     * Keyed by a carried item, and each value holds the items that key forbids, as the handlers
     * use it.
     */
    public static final Map<Item, Set<Item>> restrictionGroups = new HashMap<>();
    public static final Set<Item> nonStackableItems = new HashSet<>();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Item restriction groups")
                .push("restrictions");

        // The validator only checks that each entry is a String, so any text passes here and is
        // only resolved when the sets are built.
        NON_STACKABLE_ITEMS = builder
                .comment("List of items where you can only have one from the entire list")
                .defineList("nonStackableItems",
                        Arrays.asList(
                                "sophisticatedbackpacks:backpack",
                                "sophisticatedbackpacks:copper_backpack",
                                "sophisticatedbackpacks:iron_backpack",
                                "sophisticatedbackpacks:gold_backpack",
                                "sophisticatedbackpacks:diamond_backpack",
                                "sophisticatedbackpacks:netherite_backpack"
                        ),
                        o -> o instanceof String
                );

        builder.pop();
        SPEC = builder.build();
    }

    public static void buildRestrictionGroups() {
        // Clearing first makes a config reload replace the old contents instead of adding to them.
        restrictionGroups.clear();
        nonStackableItems.clear();

        // Build non-stackable items set
        for(String itemId : NON_STACKABLE_ITEMS.get()) {
            // Entries are trimmed, so stray spaces in the file still resolve; IDs for which the
            // registry returns null are skipped.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId.trim()));
            if(item != null) {
                nonStackableItems.add(item);
            }
        }
    }
}
