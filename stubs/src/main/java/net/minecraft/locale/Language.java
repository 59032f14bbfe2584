// Stand-in for Minecraft's language.
package net.minecraft.locale;

import com.google.gson.*;
import java.util.*;
import net.minecraft.network.chat.*;
import standin.*;

/**
 * Arguments are flattened to plain strings and run through String.format; Minecraft keeps styled
 * argument components.
 */
public class Language {
    private static Map<String, String> lines;

    public static String translate(String key, Object... args) {
        if (lines == null) {
            lines = new HashMap<>();
            Host.resources("assets/", "/lang/en_us.json").values()
                    .forEach(json -> JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> lines.put(e.getKey(), e.getValue().getAsString())));
        }
        var format = lines.getOrDefault(key, key);
        var values = new Object[args.length];
        for (var i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        try {
            return String.format(format, values);
        } catch (IllegalFormatException bad) {
            return format;
        }
    }
}
