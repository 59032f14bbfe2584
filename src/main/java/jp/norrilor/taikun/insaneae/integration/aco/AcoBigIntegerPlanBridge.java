/*
 * Lets the crafting code read exact BigInteger pattern counts from ACO plans and ask ACO whether a
 * grid can run them, answering empty or false when ACO is not loaded. Every ACO type is referenced
 * only inside the nested Aco class, whose methods are reached only after the isLoaded check.
 */
package jp.norrilor.taikun.insaneae.integration.aco;

import aco.api.ExactCraftingPlan;
import aco.api.QuantumCpus;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingPlan;

import java.math.BigInteger;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.fml.ModList;

/** Reads ACO's exact plans. ACO's classes are only touched, through Aco, while ACO is loaded. */
public final class AcoBigIntegerPlanBridge {

    private AcoBigIntegerPlanBridge() {
    }

    public static Optional<Map<IPatternDetails, BigInteger>> inspect(ICraftingPlan plan) {
        return ModList.get().isLoaded("aco") ? Aco.inspect(plan) : Optional.empty();
    }

    public static boolean supportsQuantumCpu(Map<IPatternDetails, BigInteger> exact, IGrid grid) {
        return ModList.get().isLoaded("aco") && Aco.supportsQuantumCpu(exact, grid);
    }

    private static final class Aco {

        static Optional<Map<IPatternDetails, BigInteger>> inspect(ICraftingPlan plan) {
            // Plans of any other type, such as AE2's CraftingPlan, yield empty and take the normal
            // path.
            return plan instanceof ExactCraftingPlan exact ? Optional.of(exact.exactPatternTimes()) : Optional.empty();
        }

        static boolean supportsQuantumCpu(Map<IPatternDetails, BigInteger> exact, IGrid grid) {
            return QuantumCpus.canRunExact(exact, grid);
        }
    }
}
