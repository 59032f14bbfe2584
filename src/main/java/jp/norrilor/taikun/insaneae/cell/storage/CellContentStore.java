/*
 * Keeps the contents of each storage cell, keyed by UUID, in one saved-data object tied to the
 * running server. There are two forms: Entry holds a tag list of keys beside a long array of
 * amounts, and BigEntry holds a concurrent map from key to BigInteger. get() resolves the store
 * once per server and caches it together with that server, checking again under a class lock
 * before loading; forget() clears that cache. Mutators call m_77762_ after a change, and
 * onLevelSaved checks m_77764_ before calling m_78151_. m_7176_ and load convert both maps to and
 * from NBT lists.
 */
package jp.norrilor.taikun.insaneae.cell.storage;

import appeng.api.stacks.AEKey;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import jp.norrilor.taikun.insaneae.util.SaturatingMath;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public final class CellContentStore extends SavedData {

    private static final String FILE_NAME = "insaneae_cells";
    private static final String CELLS = "cells";
    private static final String ID = "id";
    private static final String ITEM = "item";
    private static final String BIG_CELLS = "big_cells";
    private static final String CONTENTS = "contents";
    private static final String KEY = "key";
    private static final String AMOUNT = "amount";

    /**
     * Pairs a store with the server it was loaded for; get() compares servers by identity, so a
     * store left over from an earlier server is never handed out.
     */
    private record Cached(MinecraftServer server, CellContentStore store) {}

    /**
     * Volatile so the unlocked fast path in get() sees the Cached written inside the synchronized
     * block; readers copy it to a local so server and store come from the same snapshot.
     */
    @Nullable
    private static volatile Cached cached;

    /**
     * keys and amounts are parallel by index: amounts[i] belongs to entry i of keys.
     */
    public record Entry(ResourceLocation item, ListTag keys, long[] amounts) {

        public int types() {
            return this.amounts.length;
        }

        /**
         * Adds every slot through SaturatingMath.add, including zero or negative slots that decode
         * would skip.
         */
        public long count() {
            long total = 0;
            for (var amount : this.amounts) {
                total = SaturatingMath.add(total, amount);
            }
            return total;
        }

        /**
         * Puts only slots whose key parses and whose amount is positive, replacing any amount
         * target already holds for that key; it stops at the shorter of the two sequences, so 3
         * keys with 2 amounts yield at most 2 entries.
         */
        public void decode(Object2LongMap<AEKey> target) {
            var entries = Math.min(this.amounts.length, this.keys.size());
            for (var slot = 0; slot < entries; slot++) {
                var key = AEKey.fromTagGeneric(this.keys.m_128728_(slot));
                if (key != null && this.amounts[slot] > 0) {
                    target.put(key, this.amounts[slot]);
                }
            }
        }
    }

    /**
     * Amounts are BigInteger so a cell is not bounded by long range; load fills the map only with
     * positive values.
     */
    public record BigEntry(ResourceLocation item, Map<AEKey, BigInteger> amounts) {}

    /**
     * Concurrent maps allow reads and changes from several threads; entries() and bigEntries()
     * return read-only views rather than copies, so callers see later changes.
     */
    private final Map<UUID, Entry> cells = new ConcurrentHashMap<>();
    private final Map<UUID, BigEntry> bigCells = new ConcurrentHashMap<>();

    private CellContentStore() {
    }

    @Nullable
    public static CellContentStore get() {
        // The client render thread must not reach into the integrated server's saved data.
        if (FMLEnvironment.dist.isClient() && ClientThread.isRenderThread()) {
            return null;
        }
        // Without a running server there is nothing to load from, so callers must handle null.
        var server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return null;
        }
        // Fast path without the lock: reuse the cached store only if it belongs to this same
        // server instance.
        var current = cached;
        if (current != null && current.server == server) {
            return current.store;
        }
        var overworld = server.m_129783_();
        if (overworld == null) {
            return null;
        }
        // Checks again under the lock so two threads that both miss the fast path load and cache
        // the store only once.
        synchronized (CellContentStore.class) {
            current = cached;
            if (current != null && current.server == server) {
                return current.store;
            }
            // Passes load and the no-argument constructor with FILE_NAME to the overworld's data
            // storage; caching the result with the server lets later calls skip this lookup.
            var store = overworld.m_8895_().m_164861_(
                    CellContentStore::load, CellContentStore::new, FILE_NAME);
            cached = new Cached(server, store);
            return store;
        }
    }

    public static void onLevelSaved(ServerLevel level) {
        var current = cached;
        // Returns unless a store is cached for this level's server and m_77764_ reports true; a
        // cache left from another server is ignored.
        if (current == null || current.server != level.m_7654_() || !current.store.m_77764_()) {
            return;
        }
        var overworld = level.m_7654_().m_129783_();
        if (overworld != null) {
            // Acts on the overworld's storage, where get() obtained the store, not on the level
            // passed in.
            overworld.m_8895_().m_78151_();
        }
    }

    /**
     * The next get() will look the store up again and cache it afresh.
     */
    public static void forget() {
        cached = null;
    }

    @Nullable
    public Entry get(UUID id) {
        return this.cells.get(id);
    }

    public Map<UUID, Entry> entries() {
        return Collections.unmodifiableMap(this.cells);
    }

    public void put(UUID id, Item item, ListTag keys, long[] amounts) {
        // Replaces any entry under id; the ListTag and array are kept as passed, not copied here.
        this.cells.put(id, new Entry(BuiltInRegistries.f_257033_.m_7981_(item), keys, amounts));
        this.m_77762_();
    }

    public void remove(UUID id) {
        // m_77762_ is called only when an entry was actually removed.
        if (this.cells.remove(id) != null) {
            this.m_77762_();
        }
    }

    @Nullable
    public BigEntry getBig(UUID id) {
        return this.bigCells.get(id);
    }

    public Map<UUID, BigEntry> bigEntries() {
        return Collections.unmodifiableMap(this.bigCells);
    }

    public BigEntry createBig(UUID id, Item item) {
        // computeIfAbsent keeps an existing entry and its item, so item is used only for a new id;
        // m_77762_ is called either way.
        var entry = this.bigCells.computeIfAbsent(id,
                key -> new BigEntry(BuiltInRegistries.f_257033_.m_7981_(item), new ConcurrentHashMap<>()));
        this.m_77762_();
        return entry;
    }

    public void removeBig(UUID id) {
        if (this.bigCells.remove(id) != null) {
            this.m_77762_();
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compound) {
        var list = new ListTag();
        // Each cell becomes a compound with its UUID, its item id as text, the keys list and the
        // amounts as a long array.
        this.cells.forEach((id, entry) -> {
            var cell = new CompoundTag();
            cell.m_128362_(ID, id);
            cell.m_128359_(ITEM, entry.item().toString());
            cell.m_128365_(CellNbt.KEYS, entry.keys());
            cell.m_128388_(CellNbt.AMOUNTS, entry.amounts());
            list.add(cell);
        });
        compound.m_128365_(CELLS, list);
        var bigList = new ListTag();
        this.bigCells.forEach((id, entry) -> {
            var cell = new CompoundTag();
            cell.m_128362_(ID, id);
            cell.m_128359_(ITEM, entry.item().toString());
            var contents = new ListTag();
            entry.amounts().forEach((key, amount) -> {
                var content = new CompoundTag();
                content.m_128365_(KEY, key.toTagGeneric());
                // Amounts are written as decimal strings so they can exceed long range; load reads
                // them back through parseAmount.
                content.m_128359_(AMOUNT, amount.toString());
                contents.add(content);
            });
            cell.m_128365_(CONTENTS, contents);
            bigList.add(cell);
        });
        compound.m_128365_(BIG_CELLS, bigList);
        return compound;
    }

    private static CellContentStore load(CompoundTag compound) {
        var store = new CellContentStore();
        // Cells without a UUID are skipped; an item id that fails to parse falls back to m_122315_
        // of the item registry.
        var list = compound.m_128437_(CELLS, Tag.TAG_COMPOUND);
        for (var slot = 0; slot < list.size(); slot++) {
            var cell = list.m_128728_(slot);
            if (!cell.m_128403_(ID)) {
                continue;
            }
            var item = ResourceLocation.m_135820_(cell.m_128461_(ITEM));
            store.cells.put(cell.m_128342_(ID), new Entry(
                    item != null ? item : BuiltInRegistries.f_257033_.m_122315_(),
                    cell.m_128437_(CellNbt.KEYS, Tag.TAG_COMPOUND),
                    cell.m_128467_(CellNbt.AMOUNTS)));
        }
        var bigList = compound.m_128437_(BIG_CELLS, Tag.TAG_COMPOUND);
        for (var slot = 0; slot < bigList.size(); slot++) {
            var cell = bigList.m_128728_(slot);
            if (!cell.m_128403_(ID)) {
                continue;
            }
            var id = cell.m_128342_(ID);
            var item = ResourceLocation.m_135820_(cell.m_128461_(ITEM));
            var amounts = new ConcurrentHashMap<AEKey, BigInteger>();
            var contents = cell.m_128437_(CONTENTS, Tag.TAG_COMPOUND);
            for (var index = 0; index < contents.size(); index++) {
                var content = contents.m_128728_(index);
                // Contents are dropped if they lack a key tag, if the key does not parse, or if
                // the amount is not a positive integer; for example "0", "-3" and "abc" are
                // dropped and "12" is kept.
                if (!content.m_128441_(KEY)) {
                    continue;
                }
                var key = AEKey.fromTagGeneric(content.m_128469_(KEY));
                var amount = parseAmount(content.m_128461_(AMOUNT));
                if (key != null && amount != null) {
                    amounts.put(key, amount);
                }
            }
            store.bigCells.put(id, new BigEntry(
                    item != null ? item : BuiltInRegistries.f_257033_.m_122315_(), amounts));
        }
        return store;
    }

    @Nullable
    private static BigInteger parseAmount(String raw) {
        try {
            var amount = new BigInteger(raw);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static final class ClientThread {

        /**
         * Tells get() whether the calling thread is the client render thread; false when m_91087_
         * returns null.
         */
        static boolean isRenderThread() {
            var minecraft = Minecraft.m_91087_();
            return minecraft != null && minecraft.m_18695_();
        }
    }
}
