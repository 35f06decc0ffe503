// Stand-in for the Bukkit server API: 36 slots, holding copies of the stacks added.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Never merges stacks and silently drops items when full; Bukkit returns the leftovers.
     */
    public void addItem(ItemStack... items){
        for(ItemStack item : items){
            for(int slot = 0; slot < slots.length; slot++){
                if(slots[slot] == null){
                    slots[slot] = item.clone();
                    break;
                }
            }
        }
    }

    public void remove(ItemStack item){
        for(int slot = 0; slot < slots.length; slot++){
            if(item.equals(slots[slot])){
                slots[slot] = null;
            }
        }
    }

    public ItemStack getItem(int slot){
        return slots[slot];
    }
}
