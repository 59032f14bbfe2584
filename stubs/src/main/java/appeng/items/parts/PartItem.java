// Stand-in for AE2's part item: the item of a part class.
package appeng.items.parts;

import java.util.function.*;
import net.minecraft.world.item.*;

public class PartItem<T> extends Item {
    private final Class<T> partClass;

    public PartItem(Properties properties, Class<T> partClass, Function<PartItem<T>, T> factory) {
        super(properties);
        this.partClass = partClass;
    }

    public Class<T> getPartClass() { return partClass; }
}
