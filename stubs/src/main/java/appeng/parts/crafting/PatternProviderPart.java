// Stand-in for AE2's pattern provider part.
package appeng.parts.crafting;

import appeng.items.parts.*;

public class PatternProviderPart {
    public PatternProviderPart(PartItem<?> item) {
    }
}
