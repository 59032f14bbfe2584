// Stand-in for AE2's key types.
package appeng.api.stacks;

public class AEKeyType {
    private static final AEKeyType ITEMS = new AEKeyType("ae2:i", 1), FLUIDS = new AEKeyType("ae2:f", 1000);
    /**
     * Plain string here; AE2 uses a ResourceLocation.
     */
    public final String id;
    private final int amountPerUnit;

    protected AEKeyType(String id, int amountPerUnit) {
        this.id = id;
        this.amountPerUnit = amountPerUnit;
    }

    public static AEKeyType items() { return ITEMS; }
    public static AEKeyType fluids() { return FLUIDS; }
    public int getAmountPerUnit() { return amountPerUnit; }
}
