// Stand-in for AE2's storage key.
package appeng.api.stacks;

import net.minecraft.nbt.*;
import org.jetbrains.annotations.*;

public abstract class AEKey {
    public abstract AEKeyType getType();
    public abstract CompoundTag toTag();

    public final CompoundTag toTagGeneric() {
        var tag = toTag();
        tag.m_128359_("#c", getType().id);
        return tag;
    }

    /**
     * Non-item keys give null here, unlike AE2.
     */
    @Nullable
    public static AEKey fromTagGeneric(CompoundTag tag) { return AEKeyType.items().id.equals(tag.m_128461_("#c")) ? AEItemKey.fromTag(tag) : null; }
}
