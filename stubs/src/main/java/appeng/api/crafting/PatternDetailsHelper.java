// Stand-in for AE2's pattern decoding.
package appeng.api.crafting;

import appeng.api.stacks.*;

public class PatternDetailsHelper {
    public static IPatternDetails decodePattern(AEItemKey definition) {
        return () -> definition;
    }
}
