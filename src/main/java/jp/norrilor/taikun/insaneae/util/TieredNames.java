package jp.norrilor.taikun.insaneae.util;

import net.minecraft.network.chat.Component;

public final class TieredNames {

    private TieredNames() {
    }

    /** The item name from {@code key}, with the tier label passed into the translation. */
    public static Component of(String key, String tierLabel) {
        return Component.m_237110_(key, tierLabel);
    }
}
