package jp.norrilor.taikun.insaneae.mixin.cell;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;
import appeng.api.storage.cells.IBasicCellItem;
import appeng.api.storage.cells.ISaveProvider;
import appeng.me.cells.BasicCellInventory;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.UUID;

import jp.norrilor.taikun.insaneae.cell.IHugeCellItem;
import jp.norrilor.taikun.insaneae.cell.storage.CellContentStore;
import jp.norrilor.taikun.insaneae.cell.storage.CellNbt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stores huge cell contents in a separate store keyed by UUID and keeps only an
 * id and a summary on the cell's item stack.
 */
@Mixin(value = BasicCellInventory.class, remap = false)
public abstract class BasicCellInventoryUuidMixin {

    /**
     * The pattern below is shared by all three mixins: returning without cancelling lets the
     * original method run; cancelling replaces it.
     */
    @Shadow @Final private IBasicCellItem cellType;
    @Shadow @Final private ItemStack i;
    @Shadow private Object2LongMap<AEKey> storedAmounts;
    @Shadow private boolean isPersisted;
    @Shadow private short storedItems;
    @Shadow private long storedItemCount;
    /**
     * Set once at construction. When true, contents come from the stack's preview, inserts and
     * extracts are refused, and persist writes nothing.
     */
    @Unique private boolean insaneae$readOnly;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void insaneae$detectReadOnly(IBasicCellItem cellType, ItemStack stack, ISaveProvider host, CallbackInfo ci) {
        // The stack keeps no amts for AE2 to count its types by; the summary counts them.
        if (cellType instanceof IHugeCellItem) this.storedItems = (short) CellNbt.storedTypes(stack);
        // No store on this side but the stack carries a cell id tag: this is a
        // preview copy of the contents, not the authoritative inventory.
        if (cellType instanceof IHugeCellItem
                && CellNbt.id(stack) != null
                && CellContentStore.get() == null) {
            this.insaneae$readOnly = true;
        }
    }

    @Inject(method = "loadCellItems", at = @At("HEAD"), cancellable = true)
    private void insaneae$loadFromStore(CallbackInfo ci) {
        // Cells that are not huge, and huge cells without an id, return uncancelled, so AE2's own
        // loading runs.
        if (!(this.cellType instanceof IHugeCellItem)) return;

        UUID id = CellNbt.id(this.i);
        if (id == null) return;

        if (this.insaneae$readOnly) {
            // Preview copies fill storedAmounts from the stack's summary. Cancelling keeps AE2
            // from reading the stack's own tags.
            for (GenericStack stack : CellNbt.preview(this.i)) {
                this.storedAmounts.put(stack.what(), stack.amount());
            }
            ci.cancel();
            return;
        }

        CellContentStore store = CellContentStore.get();
        // A missing store or a missing entry leaves the cell empty. The load is still cancelled,
        // so the stack's own tags are never read.
        CellContentStore.Entry entry = store != null ? store.get(id) : null;
        if (entry != null) {
            entry.decode(this.storedAmounts);
        }
        ci.cancel();
    }

    @Inject(method = "persist", at = @At("HEAD"), cancellable = true)
    private void insaneae$persistToStore(CallbackInfo ci) {
        if (!(this.cellType instanceof IHugeCellItem)) return;
        if (this.insaneae$readOnly) {
            // Marking the inventory persisted keeps a preview copy from ever writing to its stack.
            this.isPersisted = true;
            ci.cancel();
            return;
        }
        if (this.isPersisted) return;

        CompoundTag tag = this.i.m_41784_();
        UUID id = CellNbt.id(this.i);
        CellContentStore store = CellContentStore.get();
        // Returning without cancelling hands this persist back to AE2's own method after our tags
        // are dropped.
        if (store == null) {
            // No store available: do not leave tags that would point at missing data.
            tag.m_128473_(CellNbt.ID);
            tag.m_128473_(CellNbt.SUMMARY);
            return;
        }

        // Only positive amounts are kept. Zero or negative entries reach neither the store nor the
        // sum.
        long sum = 0;
        LongArrayList amounts = new LongArrayList(this.storedAmounts.size());
        ListTag keys = new ListTag();
        for (Object2LongMap.Entry<AEKey> e : this.storedAmounts.object2LongEntrySet()) {
            long v = e.getLongValue();
            if (v > 0) {
                sum += v;
                keys.add(e.getKey().toTagGeneric());
                amounts.add(v);
            }
        }
        // Any keys/amts lists are removed from the stack, so the store holds the only copy of the
        // contents.
        tag.m_128473_(CellNbt.KEYS);
        tag.m_128473_(CellNbt.AMOUNTS);

        // An emptied cell drops its store entry and every tag of ours, so no id is left pointing
        // at removed data.
        if (keys.isEmpty()) {
            if (id != null) {
                store.remove(id);
            }
            tag.m_128473_(CellNbt.ID);
            tag.m_128473_(CellNbt.SUMMARY);
            tag.m_128473_(CellNbt.ITEM_COUNT);
            if (tag.m_128456_()) this.i.m_41751_(null);
        } else {
            // The first non-empty persist assigns a random id. Later persists reuse it, so the
            // store entry is overwritten rather than duplicated.
            if (id == null) {
                id = UUID.randomUUID();
                tag.m_128362_(CellNbt.ID, id);
            }
            // keys and amounts are parallel: keys[n] pairs with amounts[n].
            store.put(id, this.i.m_41720_(), keys, amounts.toLongArray());
            // The full contents live in the store; the stack keeps only a summary.
            tag.m_128365_(CellNbt.SUMMARY, CellNbt.summary(this.storedAmounts));
            tag.m_128356_(CellNbt.ITEM_COUNT, sum);
        }

        this.storedItems = (short) this.storedAmounts.size();
        this.storedItemCount = sum;
        this.isPersisted = true;
        // Cancelling keeps AE2's persist from writing the full contents back onto the stack.
        ci.cancel();
    }

    // A preview-only copy carries the contents in its summary tag but has no
    // authoritative inventory, so both inserts and extracts are refused.
    /** Refuse inserts against a preview-only copy of a cell. */
    @Inject(method = "insert", at = @At("HEAD"), cancellable = true)
    private void insaneae$readOnlyInsert(AEKey what, long amount, Actionable mode,
                                         IActionSource source, CallbackInfoReturnable<Long> cir) {
        // A result of 0 reports that nothing moved. Setting it at HEAD skips AE2's insert.
        if (this.insaneae$readOnly) cir.setReturnValue(0L);
    }

    /** Refuse extracts against a preview-only copy of a cell. */
    @Inject(method = "extract", at = @At("HEAD"), cancellable = true)
    private void insaneae$readOnlyExtract(AEKey what, long amount, Actionable mode,
                                          IActionSource source, CallbackInfoReturnable<Long> cir) {
        if (this.insaneae$readOnly) cir.setReturnValue(0L);
    }
}
