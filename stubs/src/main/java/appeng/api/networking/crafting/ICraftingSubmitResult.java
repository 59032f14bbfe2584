// Stand-in for AE2's submit result.
package appeng.api.networking.crafting;

public interface ICraftingSubmitResult {
    boolean successful();
}
