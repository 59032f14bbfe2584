// Stand-in for Brigadier's integer argument with a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;

    private IntegerArgumentType(int minimum) { this.minimum = minimum; }

    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(String token) throws CommandSyntaxException {
        int value;
        try {
            // Integer.parseInt also takes a leading plus sign, which Brigadier's reader rejects.
            value = Integer.parseInt(token);
        } catch (NumberFormatException bad) {
            throw new CommandSyntaxException("Invalid integer '" + token + "'");
        }
        if (value < minimum) throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + value);
        return value;
    }
}
