/*
 * Loads a YAML file from the plug-in's data folder, first copying the bundled resource of the same
 * name there when the file is missing.
 */
package net.veltetro.commandvoucher.configuration;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration {
    private File file;
    private FileConfiguration fileConfig;

    public Configuration(JavaPlugin plugin, String name){
        this.file = new File(plugin.getDataFolder(), name);
        if(!this.file.exists()){
            plugin.saveResource(name, false);
        }
        // Loaded once, so getConfig keeps returning this snapshot even if the file changes later.
        this.fileConfig = YamlConfiguration.loadConfiguration(this.file);
    }

    public FileConfiguration getConfig(){
        return fileConfig;
    }
}
