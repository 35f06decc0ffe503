// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Player is a concrete class here, built from a name and an op flag, unlike Bukkit, where Player
 * is an interface.
 */
public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, boolean op){
        super(name, op);
    }

    public PlayerInventory getInventory(){
        return inventory;
    }
}
