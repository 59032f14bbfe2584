// Stand-in for Minecraft's mutable text.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    public final String text, key;
    public final Object[] args;
    public Style style = Style.f_131099_;
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) { style = style.m_131140_(format); return this; }
    public MutableComponent m_130938_(UnaryOperator<Style> change) { style = change.apply(style); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        var out = new StringBuilder(text != null ? text : Language.translate(key, args));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
