// Stand-in for AE2's decoded pattern.
package appeng.api.crafting;

import appeng.api.stacks.*;

public interface IPatternDetails {
    AEItemKey getDefinition();
}
