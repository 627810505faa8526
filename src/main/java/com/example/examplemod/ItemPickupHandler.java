/*
 * Keeps players from carrying conflicting items. It works two ways: a pickup handler refuses an
 * incoming item that conflicts with something already carried, and a per-tick sweep drops
 * conflicting items already in the inventory. Both read the static sets in ModConfig. Each checks
 * nonStackableItems first, where any two members conflict. Each then checks restrictionGroups,
 * where a carried key item forbids the items in its set.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RestrictedPickupMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemPickupHandler {

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        Player player = event.getEntity();
        ItemStack pickedUpStack = event.getItem().m_32055_();
        Item pickedUpItem = pickedUpStack.m_41720_();

        // First check non-stackable items
        if (ModConfig.nonStackableItems.contains(pickedUpItem)) {
            // A pickup of a member of nonStackableItems is cancelled if any slot holds any member,
            // including the same item; carrying one listed backpack blocks a second identical one
            // as well as a different one.
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (!stack.m_41619_() && ModConfig.nonStackableItems.contains(stack.m_41720_())) {
                    event.setCanceled(true);
                    player.m_5661_(Component.m_237113_(
                            "Can't have " + pickedUpStack.m_41611_().getString() +
                                    " while having " + stack.m_41611_().getString()), true);
                    // Returning on the first conflict sends one message per refused pickup.
                    return;
                }
            }
        }

        // Then check regular restrictions
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // The carried item is the key and the picked-up item is looked up in its set, so this
            // only blocks items listed under something already carried, not the reverse.
            if (!stack.m_41619_() && ModConfig.restrictionGroups.containsKey(stack.m_41720_())) {
                Set<Item> restrictedItems = ModConfig.restrictionGroups.get(stack.m_41720_());
                if (restrictedItems.contains(pickedUpItem)) {
                    event.setCanceled(true);
                    player.m_5661_(Component.m_237113_(
                            "Cannot pick up " + pickedUpStack.m_41611_().getString() +
                                    " while holding " + stack.m_41611_().getString()), true);
                    return;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returning on END makes the sweep run once per tick, in the START phase.
        if (event.phase == TickEvent.Phase.END) return;

        Player player = event.player;
        // Each tick of each player starts with no item types recorded.
        Set<Item> checkedItems = new HashSet<>();

        // First check non-stackable items
        ItemStack mostRecentNonStackable = null;
        // Stays -1 when no member of nonStackableItems is found, and then the removal loop is
        // skipped.
        int mostRecentSlot = -1;

        // Find the non-stackable item in the highest inventory slot
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && ModConfig.nonStackableItems.contains(stack.m_41720_())) {
                mostRecentNonStackable = stack;
                // Later matches overwrite earlier ones, so the kept slot is the last one scanned;
                // with listed items in slots 3 and 10, slot 10 is kept and slot 3 is dropped.
                mostRecentSlot = i;
            }
        }

        // Remove other non-stackable items
        if (mostRecentNonStackable != null) {
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (!stack.m_41619_() && ModConfig.nonStackableItems.contains(stack.m_41720_()) && i != mostRecentSlot) {
                    // The message below still names the stack read before the slot is set to
                    // ItemStack.f_41583_.
                    ItemEntity itemEntity = player.m_7197_(stack.m_41777_(), false, true);
                    if (itemEntity != null) {
                        itemEntity.m_32061_();
                    }
                    player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                    player.m_5661_(Component.m_237113_(
                            "Dropped conflicting item: " + stack.m_41611_().getString()), true);
                }
            }
        }

        // Then handle regular restrictions
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // checkedItems makes each item type act as a key once per tick; with the same item in
            // slots 0 and 5, slot 5 is skipped as a key.
            if (!stack.m_41619_() && !checkedItems.contains(stack.m_41720_())) {
                checkedItems.add(stack.m_41720_());

                if (ModConfig.restrictionGroups.containsKey(stack.m_41720_())) {
                    Set<Item> restrictedItems = ModConfig.restrictionGroups.get(stack.m_41720_());

                    // Every slot is rescanned, so all stacks of a forbidden item are dropped
                    // wherever they sit relative to slot i.
                    for (int j = 0; j < player.m_150109_().m_6643_(); j++) {
                        ItemStack otherStack = player.m_150109_().m_8020_(j);
                        if (!otherStack.m_41619_() && restrictedItems.contains(otherStack.m_41720_())) {
                            ItemEntity itemEntity = player.m_7197_(otherStack.m_41777_(), false, true);
                            if (itemEntity != null) {
                                itemEntity.m_32061_();
                            }
                            player.m_150109_().m_6836_(j, ItemStack.f_41583_);
                            player.m_5661_(Component.m_237113_(
                                    "Dropped forbidden item: " + otherStack.m_41611_().getString()), true);
                        }
                    }
                }
            }
        }
    }
}
