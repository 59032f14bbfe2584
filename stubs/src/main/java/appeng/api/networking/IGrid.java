// Stand-in for AE2's grid.
package appeng.api.networking;

import appeng.api.stacks.*;

public class IGrid {
    public final KeyCounter storage = new KeyCounter();
}
