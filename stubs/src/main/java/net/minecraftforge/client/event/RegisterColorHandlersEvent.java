// Stand-in for Forge's colour registration event.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.item.Item, ItemColor> colors = new HashMap<>();

        /**
         * Colours go into this public map, not into Minecraft's item colours.
         */
        public void register(ItemColor color, ItemLike... items) {
            for (var item : items) colors.put(item.m_5456_(), color);
        }
    }
}
