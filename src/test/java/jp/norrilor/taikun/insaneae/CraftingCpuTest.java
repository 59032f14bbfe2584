/*
 * Checks how AE2's crafting CPU handles ACO's exact plans: an exact plan runs only on a grid with
 * a quantum CPU, takes no items, and registers BigInteger counts that vanish when the job is
 * cancelled or finished, while a plain plan takes the normal path. The exact counts also survive
 * saving and loading.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static jp.norrilor.taikun.insaneae.Fixtures.key;
import static jp.norrilor.taikun.insaneae.integration.aco.AcoBigIntegerJobRegistry.snapshot;
import static org.junit.jupiter.api.Assertions.*;

import aco.api.*;
import appeng.api.crafting.*;
import appeng.api.networking.*;
import appeng.api.networking.crafting.*;
import appeng.api.stacks.*;
import appeng.crafting.CraftingPlan;
import appeng.crafting.execution.*;
import java.math.BigInteger;
import java.util.*;
import jp.norrilor.taikun.insaneae.mixin.cpu.ExecutingCraftingJobAccessor;
import net.minecraft.nbt.*;
import org.junit.jupiter.api.*;

class CraftingCpuTest {

    /**
     * 2^70 is past the long range, so only an exact count can hold it.
     */
    static final BigInteger HUGE = BigInteger.ONE.shiftLeft(70);
    static IPatternDetails first, second;

    @BeforeAll
    static void boot() throws Exception {
        Fixtures.boot(false);
        first = PatternDetailsHelper.decodePattern(key(1));
        second = PatternDetailsHelper.decodePattern(key(2));
    }

    static IGrid grid(boolean quantum) {
        var grid = new IGrid();
        grid.storage.add(key(0), 10);
        if (quantum) QuantumCpus.GRIDS_WITH_QUANTUM_CPU.add(grid);
        return grid;
    }

    /**
     * Every plan outputs 3 of key(9) and uses 4 of key(0), with long counts 1 and 5; the exact
     * variant adds BigInteger counts of HUGE and 5.
     */
    static ICraftingSubmitResult submit(CraftingCpuLogic cpu, IGrid grid, boolean exact) {
        var used = new KeyCounter();
        used.add(key(0), 4);
        var output = new GenericStack(key(9), 3);
        var times = Map.of(first, 1L, second, 5L);
        var plan = exact ? new ExactCraftingPlan(output, used, times, Map.of(first, HUGE, second, BigInteger.valueOf(5)))
                : new CraftingPlan(output, used, times);
        return cpu.trySubmitJob(grid, plan, null, null);
    }

    @Test
    void exactPlanRunsOnAQuantumCpuWithItsCounts() {
        var grid = grid(true);
        var cpu = new CraftingCpuLogic(null);
        assertTrue(submit(cpu, grid, true).successful());
        // Storage still holds 10 of key(0): the exact path took none of the 4 the plan uses.
        assertEquals(10, grid.storage.get(key(0)));
        var job = cpu.getJob();
        assertEquals(Map.of(first, HUGE, second, BigInteger.valueOf(5)), snapshot(job).orElseThrow());
        cpu.cancel();
        assertTrue(snapshot(job).isEmpty());
        submit(cpu, grid, true);
        job = cpu.getJob();
        // Inserting the 3 outputs completes the job, which clears it from the CPU and from the
        // registry.
        cpu.insert(key(9), 3, MODULATE);
        assertNull(cpu.getJob());
        assertTrue(snapshot(job).isEmpty());
    }

    @Test
    void exactPlanWithoutAQuantumCpuIsIncomplete() {
        var grid = grid(false);
        var cpu = new CraftingCpuLogic(null);
        // Without a quantum CPU the exact plan is refused before anything is taken or a job
        // starts.
        assertSame(CraftingSubmitResult.INCOMPLETE_PLAN, submit(cpu, grid, true));
        assertEquals(10, grid.storage.get(key(0)));
        assertNull(cpu.getJob());
    }

    @Test
    void planWithoutExactCountsTakesTheNormalPath() {
        var grid = grid(true);
        var cpu = new CraftingCpuLogic(null);
        assertTrue(submit(cpu, grid, false).successful());
        // The normal path extracts the plan's 4, leaving 10 - 4 = 6, and records no exact counts.
        assertEquals(6, grid.storage.get(key(0)));
        assertTrue(snapshot(cpu.getJob()).isEmpty());
    }

    @Test
    void exactCountsSurviveSaveAndLoadOnTheReloadedPatterns() {
        var cpu = new CraftingCpuLogic(null);
        submit(cpu, grid(true), true);
        var tag = new CompoundTag();
        cpu.writeToNBT(tag);
        // Adds two bad entries to the saved list of exact tasks: one for pattern key(7), which has
        // no task, and a copy of the first entry whose remaining is not a number.
        var tasks = tag.m_128437_("insaneae_exact_tasks", 10);
        var unknown = new CompoundTag();
        unknown.m_128365_("pattern", key(7).toTag());
        unknown.m_128359_("remaining", "1");
        var corrupt = tasks.m_128728_(0).m_6426_();
        corrupt.m_128359_("remaining", "many");
        tasks.add(unknown);
        tasks.add(corrupt);
        var loaded = new CraftingCpuLogic(null);
        loaded.readFromNBT(tag);
        var restored = snapshot(loaded.getJob()).orElseThrow();
        // Neither bad entry survives: only HUGE and 5 remain, keyed by the reloaded job's own task
        // patterns rather than the original first pattern object.
        assertEquals(Set.of(HUGE, BigInteger.valueOf(5)), Set.copyOf(restored.values()));
        assertEquals(((ExecutingCraftingJobAccessor) loaded.getJob()).insaneae$getTasks().keySet(), restored.keySet());
        assertFalse(restored.containsKey(first));
    }
}
