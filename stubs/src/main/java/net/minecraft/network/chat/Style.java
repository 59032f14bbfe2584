// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

import net.minecraft.*;

/**
 * Lacks the bold, italic and font fields of Minecraft's style.
 */
public record Style(ChatFormatting color, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_131140_(ChatFormatting color) { return new Style(color, clickEvent, hoverEvent); }
    public Style m_131142_(ClickEvent click) { return new Style(color, click, hoverEvent); }
    public Style m_131144_(HoverEvent hover) { return new Style(color, clickEvent, hover); }
}
