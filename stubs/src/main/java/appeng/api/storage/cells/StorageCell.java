// Stand-in for AE2's storage cell inventory.
package appeng.api.storage.cells;

import appeng.api.config.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;
import net.minecraft.network.chat.*;

public interface StorageCell {
    long insert(AEKey what, long amount, Actionable mode, IActionSource source);
    long extract(AEKey what, long amount, Actionable mode, IActionSource source);
    void getAvailableStacks(KeyCounter out);
    boolean isPreferredStorageFor(AEKey what, IActionSource source);
    CellState getStatus();
    double getIdleDrain();
    boolean canFitInsideCell();
    Component getDescription();
    void persist();
}
