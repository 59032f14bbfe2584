// Stand-in for AE2's part item.
package appeng.items.parts;

import java.util.function.*;
import net.minecraft.world.item.*;

public class PartItem<T> extends Item {
    /**
     * Both ignored; AE2 keeps them.
     */
    public PartItem(Properties properties, Class<T> partClass, Function<PartItem<T>, T> factory) {
        super(properties);
    }
}
