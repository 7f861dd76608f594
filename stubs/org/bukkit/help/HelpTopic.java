// Stand-in for Paper's API, not served here.
package org.bukkit.help;

import org.bukkit.command.CommandSender;

/**
 * Keeps a help entry's texts, while each subclass decides who may see it.
 */
public abstract class HelpTopic {
    protected String name;
    protected String shortText;
    protected String fullText;
    protected String amendedPermission;

    public abstract boolean canSee(CommandSender sender);

    public String getName() {
        return name;
    }

    public String getFullText(CommandSender forWho) {
        return fullText;
    }
}
