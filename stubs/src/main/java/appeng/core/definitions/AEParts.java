// Stand-in for AE2's cable parts, as their part items.
package appeng.core.definitions;

import appeng.items.parts.*;
import appeng.parts.crafting.*;
import appeng.parts.misc.*;
import net.minecraft.world.item.*;

public class AEParts {
    /**
     * Bare part items here; AE2 wraps them in ItemDefinition.
     */
    public static final PartItem<InterfacePart> INTERFACE = AEItems.item("cable_interface", new PartItem<>(new Item.Properties(), InterfacePart.class, InterfacePart::new));
    public static final PartItem<PatternProviderPart> PATTERN_PROVIDER = AEItems.item("cable_pattern_provider", new PartItem<>(new Item.Properties(), PatternProviderPart.class, PatternProviderPart::new));
}
