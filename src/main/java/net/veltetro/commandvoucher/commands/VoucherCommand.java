/*
 * Single /voucher executor that matches the first argument, ignoring case, against give, list,
 * reload, create and edit. Anything else, including no argument, shows the help text. One
 * permission check guards every subcommand. Create and edit write to the plugin's live
 * configuration and save it. Create then adds the new item to the map directly, while edit
 * rebuilds the whole map through loadVouchers. Output goes through sendMessage, which adds the
 * shared chat prefix, and sendError, which also colours the text red.
 */
package net.veltetro.commandvoucher.commands;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.veltetro.commandvoucher.CommandVoucher;
import net.veltetro.commandvoucher.items.VoucherData;
import net.veltetro.commandvoucher.items.VoucherItem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class VoucherCommand implements CommandExecutor {
    private CommandVoucher commandVoucher;

    public VoucherCommand(CommandVoucher commandVoucher){
        this.commandVoucher = commandVoucher;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        //Set defaults
        String subcommand = strings.length > 0 ? strings[0] : "";
        if(!commandSender.hasPermission("commandvoucher")){
            sendError(commandSender, "You do not have permission to run this command!");
        }else if(subcommand.equalsIgnoreCase("give")){
            // For example, "/voucher give Steve gift" gives strings[1]=Steve and strings[2]=gift.
            if(strings.length >= 3){
                Player player = Bukkit.getPlayer(strings[1]);
                VoucherItem voucher = commandVoucher.getVoucher(strings[2]);
                if(player == null){
                    sendError(commandSender, strings[1] + " could not be found");
                }else if(voucher == null){
                    sendError(commandSender, strings[2] + " is not a valid voucher");
                }else {
                    giveVoucher(player, voucher);
                    sendMessage(commandSender, "Voucher: " + strings[2] + " has been given to: " + player.getName());
                    sendMessage(player, "You have been given the " + strings[2] + " voucher");
                }
            }else{
                sendError(commandSender, "Not enough arguments: /voucher give <user> <voucher>");
            }
        }else if(subcommand.equalsIgnoreCase("list")){
            listVouchers(commandSender);
        }else if(subcommand.equalsIgnoreCase("reload")){
            reloadVouchers();
            sendMessage(commandSender, "Vouchers have been reloaded");
        }else if(subcommand.equalsIgnoreCase("create")){
            if(strings.length >= 5){
                // Every word from the fifth on is joined into one command. "/voucher create gift
                // Gift Free say hi $player" stores the command "say hi $player", so the title and
                // description can only be single words.
                createVoucher(strings[1], strings[2], strings[3], String.join(" ", Arrays.copyOfRange(strings, 4, strings.length)));
                sendMessage(commandSender, "Voucher: " + strings[1] + " has been created");
            }else{
                sendError(commandSender, "Not enough arguments: /voucher create <config-name> <title> <description> <command>");
            }
        }else if(subcommand.equalsIgnoreCase("edit")){
            if(strings.length >= 4){
                // Looks up by map key, so only vouchers already loaded can be edited.
                VoucherItem voucher = commandVoucher.getVoucher(strings[1]);
                if(voucher == null){
                    sendError(commandSender, strings[1] + " is not a valid voucher");
                }else{
                    // The remaining words are joined so that a value with spaces is kept whole.
                    editVoucher(voucher, strings[2], String.join(" ", Arrays.copyOfRange(strings, 3, strings.length)));
                    sendMessage(commandSender, "Voucher: " + strings[1] + " has been edited");
                }
            }else{
                sendError(commandSender, "Not enough arguments: /voucher edit <voucher> <variable> <value>");
            }
        }else{
            sendHelp(commandSender);
        }
        return true;
    }

    public void giveVoucher(Player player, VoucherItem voucher){
        // Replaces the last lore line with a new random UUID before the stack is handed out.
        voucher.giveRandomId();
        player.getInventory().addItem(voucher.getItemStack());
    }

    public void listVouchers(CommandSender commandSender){
        String message = "Vouchers: \n";
        for(Map.Entry<String, VoucherItem> entry: commandVoucher.getVouchers().entrySet()){
            message += "   " + entry.getKey() + "\n";
        }
        sendMessage(commandSender, message);
    }

    public void reloadVouchers(){
        commandVoucher.loadVouchers();
    }

    /**
     * Appends the key without checking for an existing one, so reusing a name adds it to the
     * vouchers list again, and the map entry is overwritten.
     */
    public void createVoucher(String configName, String title, String description, String command){
        FileConfiguration config = commandVoucher.getConfig();
        List<String> keys = config.getStringList("vouchers");
        keys.add(configName);
        config.set("vouchers", keys);
        config.set(configName + ".name", title);
        config.set(configName + ".description", description);
        // Written as a one-element list because the loader reads commands with getStringList.
        config.set(configName + ".commands", Arrays.asList(command));
        commandVoucher.saveConfig();
        commandVoucher.addVoucher(new VoucherItem(configName, new VoucherData(title, Arrays.asList(command), description)));
    }

    public void editVoucher(VoucherItem voucher, String variable, String value){
        // The third lore line is the config key the voucher was loaded under.
        String key = voucher.getItemStack().getItemMeta().getLore().get(2);
        // A "commands" value replaces the whole list with one entry; any other variable, such as
        // name or description, is stored as plain text. The map is then rebuilt from the saved
        // config.
        commandVoucher.getConfig().set(key + "." + variable, variable.equals("commands") ? Arrays.asList(value) : value);
        commandVoucher.saveConfig();
        reloadVouchers();
    }

    public void sendHelp(CommandSender commandSender){
        String message = "CommandVoucher has the following commands: \n" +
        "/voucher give <user> <voucher> \n" +
        "/voucher list \n" +
        "/voucher reload \n" +
        "/voucher create <config-name> <title> <description> <command> \n" +
        "/voucher edit <voucher> <variable> <value> \n" +
        "/voucher help \n";
        sendMessage(commandSender, message);
    }

    public void sendMessage(CommandSender commandSender, String message){
        commandSender.sendMessage(CommandVoucher.commandTag + message);
    }

    public void sendError(CommandSender commandSender, String error){
        sendMessage(commandSender, ChatColor.RED + error);
    }
}
