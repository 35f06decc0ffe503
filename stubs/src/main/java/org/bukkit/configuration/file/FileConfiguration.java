// Stand-in for the Bukkit server API: a configuration read by dotted paths into nested sections.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
}
