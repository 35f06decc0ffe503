// Stand-in for the Bukkit server API: a configuration read by dotted paths into nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected Map<?, ?> root = new LinkedHashMap<String, Object>();

    public Object get(String path){
        Object value = root;
        for(String key : path.split("\\.")){
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<String>();
        if(get(path) instanceof List){
            for(Object value : (List<?>) get(path)){
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value){
        Map<Object, Object> section = (Map<Object, Object>) root;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++){
            section = (Map<Object, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<Object, Object>());
        }
        // A null value is stored as null; Bukkit removes the key instead.
        section.put(keys[keys.length - 1], value);
    }

    /**
     * Bukkit's save throws IOException; this one prints the error and carries on.
     */
    public void save(File file){
        try{
            Files.writeString(file.toPath(), new Yaml().dump(root));
        }catch(IOException e){
            System.out.println("Cannot save " + file + ": " + e);
        }
    }
}
