// Stand-in for AE2's basic cell item.
package appeng.api.storage.cells;

import appeng.api.stacks.*;

public interface IBasicCellItem {
    AEKeyType getKeyType();
    double getIdleDrain();
}
