// Stand-in for AE2's item key.
package appeng.api.stacks;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public final class AEItemKey extends AEKey {
    private final Item item;
    private final CompoundTag tag;

    private AEItemKey(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag;
    }

    public static AEItemKey of(ItemLike item) { return of(new ItemStack(item)); }

    @Nullable
    public static AEItemKey of(ItemStack stack) {
        return stack.m_41619_() ? null : new AEItemKey(stack.m_41720_(), stack.m_41783_() == null ? null : stack.m_41783_().m_6426_());
    }

    @Nullable
    public static AEItemKey fromTag(CompoundTag tag) {
        var item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(tag.m_128461_("id")));
        return item == Items.f_41852_ ? null : new AEItemKey(item, tag.m_128441_("tag") ? tag.m_128469_("tag").m_6426_() : null);
    }

    public Item getItem() { return item; }

    public ItemStack toStack() {
        var stack = new ItemStack(item);
        stack.m_41751_(tag == null ? null : tag.m_6426_());
        return stack;
    }

    public AEKeyType getType() { return AEKeyType.items(); }

    public CompoundTag toTag() {
        var out = new CompoundTag();
        out.m_128359_("id", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean equals(Object o) { return o instanceof AEItemKey key && key.item == item && Objects.equals(key.tag, tag); }
    public int hashCode() { return System.identityHashCode(item) * 31 + Objects.hashCode(tag); }
}
