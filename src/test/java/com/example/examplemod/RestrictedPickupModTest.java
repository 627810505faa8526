/*
 * Checks the mod's config loading and its pickup and tick handlers on the stub host. Each test
 * rebuilds Forge's setup, calls a handler directly instead of posting to a bus, then inspects the
 * cancel flag, the inventory slots, and the messages and drops the stub player records.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RestrictedPickupModTest {
    /**
     * The names are the display text in the expected messages; DIRT is never registered and enters
     * only through restrictionGroups.
     */
    static final Item BACKPACK = new Item("Backpack"), IRON = new Item("Iron Backpack"), STONE = new Item("Stone"), DIRT = new Item("Dirt");
    final Player player = new Player();
    final Inventory inventory = player.m_150109_();

    // As Forge does: items registered, the mod constructed, the server config loaded
    @BeforeEach
    void start() {
        ForgeRegistries.ITEMS.put(new ResourceLocation("sophisticatedbackpacks:backpack"), BACKPACK);
        ForgeRegistries.ITEMS.put(new ResourceLocation("sophisticatedbackpacks:iron_backpack"), IRON);
        // The stub adds the minecraft namespace, so this key is minecraft:stone.
        ForgeRegistries.ITEMS.put(new ResourceLocation("stone"), STONE);
        new RestrictedPickupMod();
        // With no config file present, each list takes its default.
        ModLoadingContext.get().loadServerConfig();
    }

    /**
     * Returns the event so the test can read its cancel flag.
     */
    EntityItemPickupEvent pickup(Item item) {
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, new ItemEntity(new ItemStack(item)));
        ItemPickupHandler.onItemPickup(event);
        return event;
    }

    void tick(TickEvent.Phase phase) {
        ItemPickupHandler.onPlayerTick(new TickEvent.PlayerTickEvent(phase, player));
    }

    @Test
    void setupResolvesConfiguredIds() throws Exception {
        // The default ids resolve through the registry to the two backpacks.
        assertEquals(Set.of(BACKPACK, IRON), ModConfig.nonStackableItems);
        Path file = Path.of("serverconfig", "restrictedpickup-server.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[restrictions]\nnonStackableItems = [\" minecraft:stone \", \"nobody:thing\"]\n");
        try {
            ModLoadingContext.get().loadServerConfig();
            // " minecraft:stone " must be trimmed to match STONE, and nobody:thing, which is not
            // registered, is expected to be skipped.
            assertEquals(Set.of(STONE), ModConfig.nonStackableItems);
        } finally {
            // Deleting in finally keeps the other tests on the defaults.
            Files.delete(file);
        }
    }

    @Test
    void pickupOfSecondListedItemIsCancelled() {
        inventory.m_6836_(3, new ItemStack(IRON));
        assertTrue(pickup(BACKPACK).isCanceled());
        assertEquals(List.of("Can't have Backpack while having Iron Backpack"), player.messages);
        assertFalse(pickup(STONE).isCanceled());
    }

    @Test
    void pickupRestrictedByHeldItemIsCancelled() {
        // Holding STONE is set to block DIRT.
        ModConfig.restrictionGroups.put(STONE, Set.of(DIRT));
        inventory.m_6836_(0, new ItemStack(STONE));
        assertTrue(pickup(DIRT).isCanceled());
        assertEquals(List.of("Cannot pick up Dirt while holding Stone"), player.messages);
    }

    @Test
    void tickDropsListedItemsButHighestSlot() {
        inventory.m_6836_(2, new ItemStack(BACKPACK));
        inventory.m_6836_(7, new ItemStack(IRON));
        // An END tick must leave the inventory alone.
        tick(TickEvent.Phase.END);
        assertFalse(inventory.m_8020_(2).m_41619_());
        tick(TickEvent.Phase.START);
        assertTrue(inventory.m_8020_(2).m_41619_());
        // Of the two listed items, the one in the higher slot, 7, stays, and slot 2's backpack is
        // dropped.
        assertEquals(IRON, inventory.m_8020_(7).m_41720_());
        assertEquals(BACKPACK, player.dropped.get(0).m_32055_().m_41720_());
        // The stub entity starts at 40, so 0 proves the handler cleared the pickup delay.
        assertEquals(0, player.dropped.get(0).pickupDelay);
        assertEquals(List.of("Dropped conflicting item: Backpack"), player.messages);
    }

    @Test
    void tickDropsItemsRestrictedByHeldItem() {
        ModConfig.restrictionGroups.put(STONE, Set.of(DIRT));
        inventory.m_6836_(0, new ItemStack(DIRT));
        inventory.m_6836_(5, new ItemStack(STONE));
        tick(TickEvent.Phase.START);
        // The forbidden DIRT in slot 0 goes, and the STONE that forbids it stays in slot 5.
        assertTrue(inventory.m_8020_(0).m_41619_());
        assertEquals(STONE, inventory.m_8020_(5).m_41720_());
        assertEquals(DIRT, player.dropped.get(0).m_32055_().m_41720_());
        assertEquals(List.of("Dropped forbidden item: Dirt"), player.messages);
    }
}
