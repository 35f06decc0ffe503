// Stand-in for the Bukkit server API: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public boolean hasLore(){
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore(){
        // Throws when no lore was ever set; Bukkit returns null instead.
        return new ArrayList<String>(lore);
    }

    public void setLore(List<String> lore){
        this.lore = new ArrayList<String>(lore);
    }

    public ItemMeta clone(){
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        return copy;
    }

    public String toString(){
        return displayName + " " + lore;
    }
}
