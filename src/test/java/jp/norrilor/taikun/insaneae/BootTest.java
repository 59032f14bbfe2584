package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.storage.StorageCells;
import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEItems;
import appeng.crafting.execution.ExecutingCraftingJob;

import java.util.List;
import java.util.Set;

import jp.norrilor.taikun.insaneae.cell.EmptyCellShapedRecipe;
import jp.norrilor.taikun.insaneae.cell.InsaneMeCellInventory;
import jp.norrilor.taikun.insaneae.mixin.cpu.ExecutingCraftingJobAccessor;
import jp.norrilor.taikun.insaneae.registries.ModBlocks;
import jp.norrilor.taikun.insaneae.registries.ModCells;
import jp.norrilor.taikun.insaneae.registries.ModParts;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

class BootTest {

    @BeforeAll
    static void boot() throws Exception {
        Host.boot(Set.copyOf(Host.OPTIONAL_MODS), false);
    }

    @Test
    void registersAllContentAndWeavesTheMixins() {
        for (var id : List.of("cell_component_16p", "item_storage_cell_256p", "insane_me_cell", "insane_speed_card_x4",
                "quantum_acceleration_card", "task_fusion_card", "insane_interface", "insane_pattern_provider", "cable_insane_interface",
                "cable_insane_pattern_provider", "disk_drive_256p", "fluid_disk_drive_16p", "chemical_disk_drive_16p")) {
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", id)), id);
        }
        assertTrue(BuiltInRegistries.BLOCK.m_7804_(new ResourceLocation("insaneae", "insane_pattern_provider")));
        var entity = ModBlocks.INSANE_INTERFACE.get().getBlockEntityType().m_155264_(null, null);
        assertSame(ModBlocks.INSANE_INTERFACE_ENTITY.get(), entity.type);
        assertInstanceOf(EmptyCellShapedRecipe.Serializer.class, BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(new ResourceLocation("insaneae", "empty_cell_shaped")));
        assertInstanceOf(InsaneMeCellInventory.class, StorageCells.getCellInventory(new ItemStack(ModCells.INSANE_ME_CELL.get()), null));
        assertTrue(ExecutingCraftingJobAccessor.class.isAssignableFrom(ExecutingCraftingJob.class));
        // AE2 gave its interface a fuzzy card before common setup; the Upgrades mixin reported it and the mirror replayed it.
        assertEquals(1, Upgrades.getMaxInstallable(AEItems.FUZZY_CARD, ModParts.INSANE_INTERFACE.get()));
    }
}
