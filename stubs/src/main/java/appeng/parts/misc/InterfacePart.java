// Stand-in for AE2's interface part.
package appeng.parts.misc;

import appeng.items.parts.*;

public class InterfacePart {
    public InterfacePart(PartItem<?> item) {
    }
}
