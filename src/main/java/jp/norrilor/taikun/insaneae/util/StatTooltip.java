package jp.norrilor.taikun.insaneae.util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Renders tooltip body lines in a uniform two-colour shape: a `key|value` line becomes a gray
 * `key: ` label with the value alone in aqua.
 *
 * <p>The value is marked by a `|` separator in the string resource. A line with no `|` renders
 * gray in full.
 */
public final class StatTooltip {

    private static final ChatFormatting LABEL = ChatFormatting.GRAY;
    private static final ChatFormatting VALUE = ChatFormatting.AQUA;

    private StatTooltip() {
    }

    /**
     * Appends `text` as body line(s), one per line break in its string.
     */
    public static void add(List<Component> out, Component text) {
        // \R matches any line break. Empty text still yields one empty gray line, because
        // splitting "" returns [""].
        for (String line : text.getString().split("\\R")) {
            // Only the first `|` splits the line; any later `|` stays in the value.
            int cut = line.indexOf('|');
            if (cut < 0) {
                out.add(Component.m_237113_(line).m_130940_(LABEL));
                continue;
            }
            // For example, "Speed | x4" becomes gray "Speed: " followed by aqua "x4". The value is
            // a sibling, so it keeps its own colour.
            out.add(Component.m_237113_(line.substring(0, cut).strip() + ": ").m_130940_(LABEL)
                    .m_7220_(Component.m_237113_(line.substring(cut + 1).strip()).m_130940_(VALUE)));
        }
    }
}
