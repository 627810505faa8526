// Stand-in for Minecraft's Player: keeps its action-bar messages and what it dropped.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    public final List<String> messages = new ArrayList<>();
    public final List<ItemEntity> dropped = new ArrayList<>();

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[action bar] " + message.getString());
        messages.add(message.getString());
    }

    /**
     * Only records it; Minecraft spawns the entity, returning null for an empty stack.
     */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) {
        ItemEntity itemEntity = new ItemEntity(stack);
        dropped.add(itemEntity);
        return itemEntity;
    }
}
