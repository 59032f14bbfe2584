// Stand-in for AE2's key and amount pair.
package appeng.api.stacks;

import net.minecraft.nbt.*;
import org.jetbrains.annotations.*;

public record GenericStack(AEKey what, long amount) {
    @Nullable
    public static GenericStack readTag(CompoundTag tag) {
        var key = AEKey.fromTagGeneric(tag);
        return key == null ? null : new GenericStack(key, tag.m_128454_("#"));
    }

    public static CompoundTag writeTag(GenericStack stack) {
        var tag = stack.what().toTagGeneric();
        tag.m_128356_("#", stack.amount());
        return tag;
    }
}
