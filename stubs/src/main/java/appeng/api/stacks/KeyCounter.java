// Stand-in for AE2's key counter.
package appeng.api.stacks;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;

public class KeyCounter implements Iterable<Object2LongMap.Entry<AEKey>> {
    private final Object2LongMap<AEKey> amounts = new Object2LongOpenHashMap<>();

    public long get(AEKey key) { return amounts.getLong(key); }

    /**
     * Drops zero totals at once; AE2 waits for removeZeros.
     */
    public void add(AEKey key, long amount) {
        if (amounts.mergeLong(key, amount, Long::sum) == 0) amounts.removeLong(key);
    }


    public Iterator<Object2LongMap.Entry<AEKey>> iterator() { return amounts.object2LongEntrySet().iterator(); }
}
