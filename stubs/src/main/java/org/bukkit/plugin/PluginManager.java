// Stand-in for the Bukkit server API: registers listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();

    public void registerEvents(Listener listener, JavaPlugin plugin){
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
                    // Handler exceptions propagate wrapped; Bukkit logs them and goes on to other
                    // listeners.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
