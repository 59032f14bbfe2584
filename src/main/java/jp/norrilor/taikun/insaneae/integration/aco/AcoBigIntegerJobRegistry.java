/*
 * Keeps, per running AE2 crafting job, the exact remaining count of each pattern as a BigInteger.
 * The map is weakly keyed, so an entry also disappears once its job is collected, and is wrapped
 * for synchronized access; install stores a copy of the given counts, remove drops them, and
 * snapshot hands out a fresh copy.
 */
package jp.norrilor.taikun.insaneae.integration.aco;

import appeng.api.crafting.IPatternDetails;
import appeng.crafting.execution.ExecutingCraftingJob;

import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

/** Exact remaining counts per pattern of each running job. */
public final class AcoBigIntegerJobRegistry {

    private static final Map<ExecutingCraftingJob, Map<IPatternDetails, BigInteger>> JOBS = Collections.synchronizedMap(new WeakHashMap<>());

    private AcoBigIntegerJobRegistry() {
    }

    public static void install(ExecutingCraftingJob job, Map<IPatternDetails, BigInteger> exact) {
        JOBS.put(job, new LinkedHashMap<>(exact));
    }

    public static void remove(ExecutingCraftingJob job) {
        JOBS.remove(job);
    }

    public static Optional<Map<IPatternDetails, BigInteger>> snapshot(ExecutingCraftingJob job) {
        // Holding the map's lock makes the lookup and the copy one step against a concurrent
        // install or remove.
        synchronized (JOBS) {
            var exact = JOBS.get(job);
            return exact == null ? Optional.empty() : Optional.of(new LinkedHashMap<>(exact));
        }
    }
}
