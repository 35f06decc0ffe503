// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Player getPlayer(String name){
        // Exact match only; Bukkit also matches name prefixes.
        return server.players.get(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine){
        return server.dispatch(sender, commandLine);
    }

    public static CommandSender getConsoleSender(){
        return server.console;
    }
}
