// Stand-in for the Bukkit server API: a player right-clicks with the item in hand.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
    private final Player player;
    private final ItemStack item;

    public PlayerInteractEvent(Player player, ItemStack item){
        this.player = player;
        this.item = item;
    }

    public Player getPlayer(){
        return player;
    }

    public ItemStack getItem(){
        return item;
    }

    public Material getMaterial(){
        return item == null ? null : item.getType();
    }
}
