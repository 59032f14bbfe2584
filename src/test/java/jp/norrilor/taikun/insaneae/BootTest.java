package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.storage.*;
import appeng.api.upgrades.*;
import appeng.core.definitions.*;
import appeng.crafting.execution.*;
import java.util.*;
import jp.norrilor.taikun.insaneae.cell.*;
import jp.norrilor.taikun.insaneae.mixin.cpu.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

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
