// Stand-in for AE2's grid: only its network storage.
package appeng.api.networking;

import appeng.api.stacks.*;

public class IGrid {
    public final KeyCounter storage = new KeyCounter();
}
