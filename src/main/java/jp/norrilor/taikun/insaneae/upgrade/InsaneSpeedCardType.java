/*
 * Speed card tiers with multipliers 4, 16 and 64; id() lowercases the constant name, so X16
 * becomes x16 in insane_speed_card_x16.
 */
package jp.norrilor.taikun.insaneae.upgrade;

import java.util.Locale;

public enum InsaneSpeedCardType {
    X4(4),
    X16(16),
    X64(64);

    private final int multiplier;

    InsaneSpeedCardType(int multiplier) {
        this.multiplier = multiplier;
    }

    public int multiplier() {
        return multiplier;
    }

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }
}
