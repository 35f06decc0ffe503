/*
 * Plugin entry point that builds a voucher map in memory from config.yml and connects the command
 * executors and the click listener to it. loadVouchers reads the "vouchers" string list. For each
 * key it reads the name, commands and description, wraps them in a VoucherItem, and replaces the
 * shared map. Every executor and the listener receives this instance and reads or reloads the map
 * through it. onEnable fills the map before it registers the listener or any command.
 */
package net.veltetro.commandvoucher;

import java.util.HashMap;

import net.veltetro.commandvoucher.commands.GiveVoucher;
import net.veltetro.commandvoucher.commands.ListVouchers;
import net.veltetro.commandvoucher.commands.ReloadVouchers;
import net.veltetro.commandvoucher.commands.VoucherCommand;
import net.veltetro.commandvoucher.configuration.Configuration;
import net.veltetro.commandvoucher.events.OnItemClick;
import net.veltetro.commandvoucher.items.VoucherData;
import net.veltetro.commandvoucher.items.VoucherItem;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandVoucher extends JavaPlugin{
    /**
     * Wrapper around config.yml; it is replaced on every loadVouchers call, so getConfig returns
     * the configuration as it was last loaded.
     */
    private Configuration config;
    /**
     * Keyed by config key, which is also the third lore line of each voucher's item.
     */
    private HashMap<String, VoucherItem> vouchers;

    /**
     * Chat prefix that the executors put before every message they send.
     */
    public static String commandTag = ChatColor.GOLD + "[" + ChatColor.BLUE + "CommandVoucher" +
            ChatColor.GOLD + "]" + ChatColor.LIGHT_PURPLE + ": ";

    public void onEnable(){
        vouchers = loadVouchers();
        saveDefaultConfig();

        //Load event listeners
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new OnItemClick(this), this);

        //Register commands
        getCommand("cv").setExecutor(new GiveVoucher(this));
        getCommand("lv").setExecutor(new ListVouchers(this));
        getCommand("rv").setExecutor(new ReloadVouchers(this));
        getCommand("voucher").setExecutor(new VoucherCommand(this));
    }

    private Configuration loadConfiguration(String config){
        return new Configuration(this, config);
    }

    public FileConfiguration getConfig(){
        return config.getConfig();
    }

    /**
     * Rereads config.yml from scratch, so keys removed from the file drop out of the map. A key
     * with no commands is logged but still loaded, with an empty command list.
     */
    public HashMap<String, VoucherItem> loadVouchers(){
        config = loadConfiguration("config.yml");
        HashMap<String, VoucherItem> voucherItems = new HashMap<String, VoucherItem>();
        for(String voucherKey : getConfig().getStringList("vouchers")){
            if(getConfig().getStringList(voucherKey + ".commands").size() < 1){
                getLogger().info("Commands for " + voucherKey + " could not be found");
            }
            VoucherData voucherData = new VoucherData(
                    getConfig().getString(voucherKey + ".name"),
                    getConfig().getStringList(voucherKey + ".commands"),
                    getConfig().getString(voucherKey + ".description")
            );
            voucherItems.put(voucherKey, new VoucherItem(voucherKey, voucherData));
        }
        // Stored as well as returned, so reload callers that ignore the return value still update
        // lookups.
        vouchers = voucherItems;
        return voucherItems;
    }

    public VoucherItem getVoucher(String key){
        return vouchers.get(key);
    }

    public HashMap<String, VoucherItem> getVouchers(){
        return vouchers;
    }

    public void addVoucher(VoucherItem voucher){
        // Uses lore index 2, which VoucherItem fills with the config key, so the key matches the
        // one loadVouchers uses.
        vouchers.put(voucher.getItemStack().getItemMeta().getLore().get(2), voucher);
    }
}
