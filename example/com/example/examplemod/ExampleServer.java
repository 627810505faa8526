// Example host: does Forge's part for the mod on the stand-ins in stubs/.
package com.example.examplemod;

import java.util.Comparator;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
    public static void main(String[] args) {
        // Items that Minecraft and the mods register
        for (String id : List.of("minecraft:stone", "minecraft:torch", "sophisticatedbackpacks:backpack", "sophisticatedbackpacks:iron_backpack")) {
            ForgeRegistries.ITEMS.put(new ResourceLocation(id), new Item(id));
        }

        // Forge constructs the @Mod class; the server loads its config as it starts
        new RestrictedPickupMod();
        ModLoadingContext.get().loadServerConfig();
        List<Item> listed = ModConfig.nonStackableItems.stream().sorted(Comparator.comparing(Item::toString)).toList();
        System.out.println("Non-stackable items: " + listed);

        // Forge's bus hands player events to the @Mod.EventBusSubscriber class
        Player player = new Player();
        player.m_150109_().m_6836_(0, new ItemStack(listed.get(0)));
        Item other = listed.get(listed.size() - 1);
        EntityItemPickupEvent pickup = new EntityItemPickupEvent(player, new ItemEntity(new ItemStack(other)));
        ItemPickupHandler.onItemPickup(pickup);
        System.out.println("Pickup of " + other + " cancelled: " + pickup.isCanceled());

        player.m_150109_().m_6836_(5, new ItemStack(other));
        ItemPickupHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        System.out.println("Inventory: " + player.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).toList());
        System.out.println("Dropped: " + player.dropped.stream().map(ItemEntity::m_32055_).toList());
    }
}
