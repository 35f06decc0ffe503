// Stand-in for the Bukkit server API: a stack of items; its meta is copied in and out.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount){
        this.type = type;
        this.amount = amount;
    }

    public Material getType(){
        return type;
    }

    public ItemMeta getItemMeta(){
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta){
        this.meta = meta.clone();
    }

    public ItemStack clone(){
        ItemStack copy = new ItemStack(type, amount);
        // The copy shares this meta object; Bukkit's clone copies it.
        copy.meta = meta;
        return copy;
    }

    public boolean equals(Object other){
        return other instanceof ItemStack && other.toString().equals(toString());
    }

    public String toString(){
        return type + " x" + amount + " " + meta;
    }
}
