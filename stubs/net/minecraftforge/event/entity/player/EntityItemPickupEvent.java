// Stand-in for Forge's EntityItemPickupEvent: a player is about to pick up an item.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class EntityItemPickupEvent extends Event {
    private final Player player;
    private final ItemEntity item;

    public EntityItemPickupEvent(Player player, ItemEntity item) {
        this.player = player;
        this.item = item;
    }

    public Player getEntity() {
        return player;
    }

    public ItemEntity getItem() {
        return item;
    }
}
