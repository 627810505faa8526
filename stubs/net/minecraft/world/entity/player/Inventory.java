// Stand-in for Minecraft's Inventory: the player's 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /**
     * This gives 36 here; Minecraft's count adds armor and offhand slots.
     */
    public int m_6643_() {
        return f_35974_.size();
    }

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }
}
