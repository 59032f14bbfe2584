// Stand-in for Minecraft's hover event.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Object value) {
    public enum Action { f_130831_ }
}
