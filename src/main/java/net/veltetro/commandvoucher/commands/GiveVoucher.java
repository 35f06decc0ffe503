/*
 * Executor that gives an online player a named voucher. It checks the sender's permission, finds
 * the voucher by args[1] and the player by args[0], stamps a fresh id on the item, and adds it to
 * the player's inventory. Every path returns true, so Bukkit never prints the command's usage
 * text.
 */
package net.veltetro.commandvoucher.commands;

import net.veltetro.commandvoucher.CommandVoucher;
import net.veltetro.commandvoucher.items.VoucherItem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveVoucher implements CommandExecutor {
    private CommandVoucher commandVoucher;

    public GiveVoucher(CommandVoucher commandVoucher){
        this.commandVoucher = commandVoucher;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if(commandSender.hasPermission("givevoucher")){
            // Expects <player> <voucher>; any further arguments are ignored.
            if(args.length >= 2){
                VoucherItem voucher = commandVoucher.getVoucher(args[1]);
                if(voucher == null){
                    commandSender.sendMessage(CommandVoucher.commandTag + args[1] + " is not a valid voucher");
                    return true;
                }
                // The id is stamped before the receiver is checked, so even when the player is not
                // found, the stored item's last lore line still changes.
                voucher.giveRandomId();

                Player receiver = Bukkit.getPlayer(args[0]);
                if(receiver == null){
                    commandSender.sendMessage(CommandVoucher.commandTag + args[0] + " could not be found");
                    return true;
                }

                // The stack added is the voucher's own ItemStack, carrying the id just stamped.
                receiver.getInventory().addItem(voucher.getItemStack());

                commandSender.sendMessage(CommandVoucher.commandTag + "A voucher has been given to: " +
                        receiver.getName());

            }else{
                commandSender.sendMessage(CommandVoucher.commandTag + "You did not enter enough arguments.");
            }
        }else{
            commandSender.sendMessage(CommandVoucher.commandTag + ChatColor.RED +
                    "You do not have permission to run this command");
        }
        return true;
    }
}
