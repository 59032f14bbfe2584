/*
 * Long addition that returns Long.MAX_VALUE instead of wrapping on overflow, e.g. MAX_VALUE + 1.
 */
package jp.norrilor.taikun.insaneae.util;

public final class SaturatingMath {

    private SaturatingMath() {
    }

    public static long add(long a, long b) {
        var sum = a + b;
        return ((a ^ sum) & (b ^ sum)) < 0 ? Long.MAX_VALUE : sum;
    }
}
