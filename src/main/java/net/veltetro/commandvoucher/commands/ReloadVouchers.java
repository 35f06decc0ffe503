/*
 * Executor that, for a sender with the reloadvouchers permission, has the plugin reread config.yml
 * and rebuild its voucher map, then confirms in chat. Returning true keeps Bukkit from printing
 * usage text.
 */
package net.veltetro.commandvoucher.commands;

import net.veltetro.commandvoucher.CommandVoucher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadVouchers implements CommandExecutor {
    private CommandVoucher commandVoucher;

    public ReloadVouchers(CommandVoucher commandVoucher){
        this.commandVoucher = commandVoucher;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender.hasPermission("reloadvouchers")) {
            commandVoucher.loadVouchers();
            commandSender.sendMessage(CommandVoucher.commandTag + "Vouchers reloaded");
        }else{
            commandSender.sendMessage(CommandVoucher.commandTag + "You don't have permission to run this command");
        }
        return true;
    }
}
