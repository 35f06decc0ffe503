// Stand-in for the Bukkit server API: chat colours, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GOLD('6'), LIGHT_PURPLE('d'), RED('c');

    private final char code;

    ChatColor(char code){
        this.code = code;
    }

    public String toString(){
        return "\u00a7" + code;
    }
}
