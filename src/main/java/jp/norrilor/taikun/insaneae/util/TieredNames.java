/*
 * Builds a chat component from a translation key with the tier label, such as 16P, as its one
 * argument.
 */
package jp.norrilor.taikun.insaneae.util;

import net.minecraft.network.chat.Component;

public final class TieredNames {

    private TieredNames() {
    }

    public static Component of(String key, String tierLabel) {
        return Component.m_237110_(key, tierLabel);
    }
}
