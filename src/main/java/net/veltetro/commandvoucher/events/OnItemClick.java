/*
 * Listener that turns a click with a voucher into console commands. An item counts as a voucher
 * when it is paper and its lore contains the line VOUCHER. Its third lore line is looked up in the
 * plugin's voucher map. Each stored command has $player replaced by the clicker's name and runs as
 * the console, and afterwards the clicked stack is removed from the inventory.
 */
package net.veltetro.commandvoucher.events;

import net.veltetro.commandvoucher.CommandVoucher;
import net.veltetro.commandvoucher.items.VoucherItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnItemClick implements Listener{
    private CommandVoucher commandVoucher;

    public OnItemClick(CommandVoucher commandVoucher){
        this.commandVoucher = commandVoucher;
    }
    @EventHandler
    public void onItemClick(PlayerInteractEvent e){
        if((e.getMaterial() == Material.PAPER) && e.getItem().getItemMeta().hasLore()
                && (e.getItem().getItemMeta().getLore().contains("VOUCHER"))){

            Player p = e.getPlayer();

            // The third lore line holds the voucher's config key
            String voucherName = e.getItem().getItemMeta().getLore().get(2);
            VoucherItem voucher = commandVoucher.getVoucher(voucherName);
            // A voucher whose key is no longer in the map, for example after a reload, is only
            // logged and stays in the inventory.
            if(voucher == null){
                commandVoucher.getLogger().info("Failed to find voucher: " + voucherName);
                return;
            }
            if(voucher.getVoucherData().getCommands() == null){
                commandVoucher.getLogger().info("Failed to find commands for: " + voucher.
                        getVoucherData().getItemName());
            }else{
                // For example, "give $player diamond 1" clicked by Steve runs as "give Steve
                // diamond 1".
                for(String command : voucher.getVoucherData().getCommands()){
                    commandVoucher.getLogger().info("Running Command: " + command.replace("$player", p.getName()));
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("$player", p.getName()));
                }
            }

            // Reached whether or not commands were found, so the item is consumed in both cases.
            p.getInventory().remove(e.getItem());
        }
    }
}
