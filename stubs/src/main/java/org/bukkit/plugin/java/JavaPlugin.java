// Stand-in for the Bukkit server API: the base class of a plug-in, set up by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder){
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable(){
    }

    public Server getServer(){
        return server;
    }

    public PluginCommand getCommand(String name){
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig(){
        // Rereads the file on each call, losing changes set on an earlier result; Bukkit caches
        // one configuration.
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig(){
        getConfig().save(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig(){
        saveResource("config.yml", false);
    }

    public void saveResource(String path, boolean replace){
        File file = new File(dataFolder, path);
        // The replace flag is ignored; Bukkit overwrites an existing file when it is true.
        if(!file.exists()){
            try(InputStream in = getClass().getClassLoader().getResourceAsStream(path)){
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            }catch(IOException e){
                getLogger().severe("Could not save " + path + ": " + e);
            }
        }
    }

    public File getDataFolder(){
        return dataFolder;
    }

    public Logger getLogger(){
        return new Logger(dataFolder.getName(), null){
            public void log(LogRecord record){
                System.out.println("[" + getName() + "] " + record.getMessage());
            }
        };
    }
}
