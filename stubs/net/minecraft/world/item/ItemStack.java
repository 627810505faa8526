// Stand-in for Minecraft's ItemStack: one item type in a slot, or the empty stack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item);
    }

    public Component m_41611_() {
        return Component.m_237113_(String.valueOf(item));
    }

    @Override
    public String toString() {
        return m_41611_().getString();
    }
}
