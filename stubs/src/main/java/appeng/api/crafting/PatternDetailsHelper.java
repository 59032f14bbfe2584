// Stand-in for AE2's pattern decoding: each decode gives a new pattern instance for its definition.
package appeng.api.crafting;

import appeng.api.stacks.*;

public class PatternDetailsHelper {
    public static IPatternDetails decodePattern(AEItemKey definition) {
        return new IPatternDetails() {
            public AEItemKey getDefinition() { return definition; }
        };
    }
}
