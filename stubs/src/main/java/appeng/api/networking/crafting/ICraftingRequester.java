// Stand-in for AE2's crafting requester.
package appeng.api.networking.crafting;

public interface ICraftingRequester {
}
