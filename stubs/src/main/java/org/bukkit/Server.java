// Stand-in for the Bukkit server API: the server. Arguments: its folder, the plug-in's jar or classes folder.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server interface, this class also runs the game: main loads the plug-in named in
 * plugin.yml, then reads console lines until input ends or stop.
 */
public class Server {
    final Map<String, Player> players = new HashMap<String, Player>();
    final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name){
        return commands.get(name);
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        ClassLoader loader = new URLClassLoader(new URL[]{new File(args[1]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for(Object command : ((Map<?, ?>) description.get("commands")).keySet()){
            server.commands.put((String) command, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, new File(args[0], "plugins/" + description.get("name")));
        plugin.onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null && !line.equals("stop");){
            String[] words = line.split(" ");
            Player player = server.players.get(words.length > 1 ? words[1] : "");
            try{
                if(words[0].equals("join")){
                    server.players.put(words[1], new Player(words[1], line.endsWith(" op")));
                }else if(words[0].equals("as")){
                    server.dispatch(player, line.split(" ", 3)[2]);
                }else if(words[0].equals("inv")){
                    for(int slot = 0; slot < 36; slot++){
                        if(player.getInventory().getItem(slot) != null){
                            System.out.println(slot + ": " + player.getInventory().getItem(slot));
                        }
                    }
                }else if(words[0].equals("use")){
                    server.pluginManager.callEvent(new PlayerInteractEvent(player,
                            player.getInventory().getItem(Integer.parseInt(words[2]))));
                }else{
                    server.dispatch(server.console, line);
                }
            }catch(Exception e){
                e.printStackTrace(System.out);
            }
        }
    }

    boolean dispatch(CommandSender sender, String commandLine){
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        // Commands that plugin.yml does not declare are only printed here and return false; Bukkit
        // would run built-in ones such as give.
        if(command == null){
            System.out.println("Server ran /" + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
