/*
 * Holder for a voucher's display name, description and command list as read from the config. It
 * keeps the list reference it is given and does not copy it.
 */
package net.veltetro.commandvoucher.items;

import java.util.List;

public class VoucherData {
    private String itemName;
    private String description;
    private List<String> commands;

    public VoucherData(String itemName, List<String> commands, String description){
        this.itemName = itemName;
        this.commands = commands;
        this.description = description;
    }

    public String getItemName() {
        return itemName;
    }

    public List<String> getCommands(){
        return commands;
    }

    public String getDescription(){
        return description;
    }
}
