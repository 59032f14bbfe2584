/*
 * Boots Host with no optional mods. It checks that no add-on disk drive is registered while the
 * insane ME cell still is, and that a crafting job goes through AE2's normal submit path. After
 * all tests, Agent.LOADED must name no class under the add-on package roots.
 */
package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.networking.*;
import appeng.api.stacks.*;
import appeng.core.definitions.*;
import appeng.crafting.*;
import appeng.crafting.execution.*;
import java.util.*;
import jp.norrilor.taikun.insaneae.integration.*;
import jp.norrilor.taikun.insaneae.integration.aco.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import org.junit.jupiter.api.*;
import standin.*;
import standin.launch.*;

/** The optional mods are absent: no class of theirs may be loaded. */
class WithoutAddonsTest {

    @BeforeAll
    static void boot() throws Exception {
        Host.boot(Set.of(), false);
    }

    @AfterAll
    static void loadedNoClassOfThem() {
        assertEquals(List.of(), Agent.LOADED.stream().filter(name -> name.matches("(io/github/(projectet|lapis256)|me/ramidzkh|aco/api)/.*")).toList());
    }

    @Test
    void registersNoDisk() {
        assertEquals(0, AddonIntegrations.active().size());
        for (var id : new String[] {"disk_drive_16p", "fluid_disk_drive_16p", "chemical_disk_drive_16p"}) {
            assertFalse(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", id)));
        }
        assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", "insane_me_cell")));
    }

    @Test
    void plansTakeTheNormalPathWithoutAco() {
        var key = Fixtures.key(1);
        var grid = new IGrid();
        // The grid holds 10; the plan uses 4, so after submission 6 are left.
        grid.storage.add(key, 10);
        var used = new KeyCounter();
        used.add(key, 4);
        var cpu = new CraftingCpuLogic(null);
        assertTrue(cpu.trySubmitJob(grid, new CraftingPlan(new GenericStack(key, 1), used, Map.of()), null, null).successful());
        assertEquals(6, grid.storage.get(key));
        // No exact BigInteger pattern counts are recorded for the job.
        assertTrue(AcoBigIntegerJobRegistry.snapshot(cpu.getJob()).isEmpty());
    }
}
