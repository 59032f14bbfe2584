/*
 * Two storage tiers, each with an id for registry names, a display label and a byte capacity: 16P
 * holds 2^54 bytes and 256P holds 2^58, sixteen times more.
 */
package jp.norrilor.taikun.insaneae.crafting;

/** Storage tiers, declared in ascending order of size. */
public enum InsaneCraftingUnitType {
    STORAGE_16P("16p", "16P", 1L << 54),
    STORAGE_256P("256p", "256P", 1L << 58);

    private final String id;
    private final String label;
    private final long storageBytes;

    InsaneCraftingUnitType(String id, String label, long storageBytes) {
        this.id = id;
        this.label = label;
        this.storageBytes = storageBytes;
    }

    public String id() {
        return id;
    }

    public String label() {
        return label;
    }

    public long getStorageBytes() {
        return storageBytes;
    }
}
