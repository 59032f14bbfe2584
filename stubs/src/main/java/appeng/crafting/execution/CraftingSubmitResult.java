// Stand-in for AE2's submit results.
package appeng.crafting.execution;

import appeng.api.networking.crafting.*;

/**
 * String errors here; AE2 uses CraftingSubmitErrorCode.
 */
public record CraftingSubmitResult(String error) implements ICraftingSubmitResult {
    public static final CraftingSubmitResult SUBMITTED = new CraftingSubmitResult(null);
    public static final CraftingSubmitResult INCOMPLETE_PLAN = new CraftingSubmitResult("INCOMPLETE_PLAN");
    public static final CraftingSubmitResult MISSING_INGREDIENT = new CraftingSubmitResult("MISSING_INGREDIENT");

    public boolean successful() { return error == null; }
}
