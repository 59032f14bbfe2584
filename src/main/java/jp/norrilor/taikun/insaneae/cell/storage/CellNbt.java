/*
 * Reads and builds the tag data on an item stack that describes a storage cell. A stack with an ID
 * is backed by CellContentStore, and its SUMMARY compound carries a type count and a preview of at
 * most PREVIEW_SIZE of the largest stacks. Without an ID, storedTypes takes the count from the
 * length of the AMOUNTS long array on the stack itself. summary builds that compound from either a
 * key-to-amount map or a store Entry.
 */
package jp.norrilor.taikun.insaneae.cell.storage;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;

import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class CellNbt {

    public static final String ID = "insaneae_cell_id";
    public static final String SUMMARY = "insaneae_cell_summary";
    /**
     * KEYS and AMOUNTS are also the field names CellContentStore uses for its saved cells.
     */
    public static final String KEYS = "keys";
    public static final String AMOUNTS = "amts";
    public static final String ITEM_COUNT = "ic";

    public static final int PREVIEW_SIZE = 16;

    private static final String TYPES = "types";
    private static final String PREVIEW = "preview";

    private CellNbt() {
    }

    @Nullable
    public static UUID id(ItemStack stack) {
        var tag = stack.m_41783_();
        return tag != null && tag.m_128403_(ID) ? tag.m_128342_(ID) : null;
    }

    public static long storedTypes(ItemStack stack) {
        var tag = stack.m_41783_();
        if (tag == null) {
            return 0;
        }
        // With an ID the count comes from the summary; otherwise it is the length of the AMOUNTS
        // array on the stack.
        if (tag.m_128403_(ID)) {
            return tag.m_128469_(SUMMARY).m_128451_(TYPES);
        }
        return tag.m_128467_(AMOUNTS).length;
    }

    public static List<GenericStack> preview(ItemStack stack) {
        var tag = stack.m_41783_();
        if (tag == null) {
            return List.of();
        }
        var list = tag.m_128469_(SUMMARY).m_128437_(PREVIEW, Tag.TAG_COMPOUND);
        var result = new ArrayList<GenericStack>(list.size());
        // Entries that GenericStack.readTag cannot read are dropped, so the result may be shorter
        // than the stored list; order follows the tag, which summary writes largest first.
        for (var index = 0; index < list.size(); index++) {
            var entry = GenericStack.readTag(list.m_128728_(index));
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }

    public static CompoundTag summary(Object2LongMap<AEKey> contents) {
        // Min-heap on amount: keeps only the largest PREVIEW_SIZE stacks.
        var preview = new PriorityQueue<GenericStack>(PREVIEW_SIZE + 1,
                Comparator.comparingLong(GenericStack::amount));
        // Counts every positive entry, not just the ones that stay in the preview.
        var types = 0;
        for (var entry : contents.object2LongEntrySet()) {
            if (entry.getLongValue() <= 0) {
                continue;
            }
            types++;
            preview.add(new GenericStack(entry.getKey(), entry.getLongValue()));
            // Polling after each add removes the smallest amount; with 17 positive stacks, the
            // smallest of them is discarded.
            if (preview.size() > PREVIEW_SIZE) {
                preview.poll();
            }
        }
        var sorted = new ArrayList<>(preview);
        // Heap iteration order is not sorted, so the survivors are copied and sorted by amount,
        // largest first, before writing.
        sorted.sort(Comparator.comparingLong(GenericStack::amount).reversed());
        var entries = new ListTag();
        sorted.forEach(entry -> entries.add(GenericStack.writeTag(entry)));
        var summary = new CompoundTag();
        summary.m_128405_(TYPES, types);
        summary.m_128365_(PREVIEW, entries);
        return summary;
    }

    public static CompoundTag summary(CellContentStore.Entry entry) {
        Object2LongMap<AEKey> contents = new Object2LongOpenHashMap<>();
        // decode fills a fresh map, so non-positive slots are left out and a repeated key keeps
        // the amount of its last slot.
        entry.decode(contents);
        return summary(contents);
    }
}
