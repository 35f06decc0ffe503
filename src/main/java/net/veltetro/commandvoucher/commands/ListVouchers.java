/*
 * Executor that sends a sender with the listvouchers permission one message listing every loaded
 * voucher key. Each key is on its own indented line, in the HashMap's iteration order.
 */
package net.veltetro.commandvoucher.commands;

import java.util.Map;

import net.veltetro.commandvoucher.CommandVoucher;
import net.veltetro.commandvoucher.items.VoucherItem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListVouchers implements CommandExecutor{
    private CommandVoucher commandVoucher;

    public ListVouchers(CommandVoucher commandVoucher){
        this.commandVoucher = commandVoucher;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender.hasPermission("listvouchers")) {
            // With no vouchers loaded, the message is only this header.
            String message = CommandVoucher.commandTag + "Vouchers: \n";
            for(Map.Entry<String, VoucherItem> entry: commandVoucher.getVouchers().entrySet()){
                message += "   " + entry.getKey() + "\n";
            }
            commandSender.sendMessage(message);
        }else{
            commandSender.sendMessage(CommandVoucher.commandTag + ChatColor.RED +
                    "You do not have permission to run this command");
        }
        return true;
    }
}
