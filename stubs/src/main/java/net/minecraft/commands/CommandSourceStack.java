// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class CommandSourceStack {
    private final int permission;
    private final ServerPlayer player;
    private final Consumer<Component> output;

    public CommandSourceStack(int permission, ServerPlayer player, Consumer<Component> output) {
        this.permission = permission;
        this.player = player;
        this.output = output;
    }

    public boolean m_6761_(int level) { return permission >= level; }
    public void m_81352_(Component message) { output.accept(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED)); }
    /**
     * The broadcast flag is ignored here; Minecraft also sends the message to operators when it is
     * true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
