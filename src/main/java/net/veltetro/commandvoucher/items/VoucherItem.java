/*
 * Builds the paper stack for one voucher, with lore lines in this order: description, the marker
 * VOUCHER, the config key, and a last line that giveRandomId replaces with a random UUID. Other
 * classes search for the marker and read index 2 for the key, so this order must stay fixed.
 */
package net.veltetro.commandvoucher.items;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoucherItem {
    /**
     * One stack per VoucherItem, reused each time the voucher is given.
     */
    private ItemStack itemStack = new ItemStack(Material.PAPER, 1);
    private VoucherData voucherData;
    public VoucherItem(String key, VoucherData voucherData){
        this.voucherData = voucherData;
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(this.voucherData.getItemName());
        List<String> lore = new ArrayList<String>();
        lore.add(voucherData.getDescription());
        lore.add("VOUCHER");
        lore.add(key);
        lore.add("ID HOLDER");
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public VoucherData getVoucherData(){
        return voucherData;
    }

    public void giveRandomId(){
        ItemMeta meta = itemStack.getItemMeta();
        List<String> lore = meta.getLore();
        // Drops the last line, whether the placeholder or an earlier UUID, so the lore keeps four
        // lines.
        lore.remove(lore.size()-1);
        lore.add(UUID.randomUUID().toString());
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
    }
}
