package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import org.junit.jupiter.api.*;
import standin.*;

class BootTest {

    @BeforeAll
    static void boot() throws Exception {
        Host.boot(Set.copyOf(Host.OPTIONAL_MODS), false);
    }

    @Test
    void registersAllContent() {
        for (var id : List.of("cell_component_16p", "item_storage_cell_256p", "insane_me_cell", "insane_speed_card_x4",
                "quantum_acceleration_card", "task_fusion_card", "insane_interface", "insane_pattern_provider", "cable_insane_interface",
                "cable_insane_pattern_provider", "disk_drive_256p", "fluid_disk_drive_16p", "chemical_disk_drive_16p")) {
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", id)), id);
        }
        assertTrue(BuiltInRegistries.BLOCK.m_7804_(new ResourceLocation("insaneae", "insane_pattern_provider")));
        var entity = ModBlocks.INSANE_INTERFACE.get().getBlockEntityType().m_155264_(null, null);
        assertSame(ModBlocks.INSANE_INTERFACE_ENTITY.get(), entity.type);
    }
}
