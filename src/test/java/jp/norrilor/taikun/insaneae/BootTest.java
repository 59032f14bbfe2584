/*
 * Boots the host once with Host.OPTIONAL_MODS, then checks that the fixed content ids and every
 * item named in the generated recipe files are registered, and that the interface block builds
 * entities of its registered type.
 */
package jp.norrilor.taikun.insaneae;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.regex.*;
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
        for (var id : List.of("insane_speed_card_x4", "quantum_acceleration_card", "task_fusion_card", "insane_interface", "insane_pattern_provider",
                "cable_insane_interface", "cable_insane_pattern_provider")) {
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", id)), id);
        }
        for (var recipe : Host.resources("data/insaneae/recipes/", ".json").values()) {
            // Each match captures an item id from a recipe file, e.g. insaneae:cell_component_16p,
            // which must be registered.
            var item = Pattern.compile("\"item\": ?\"([^\"]+)").matcher(recipe);
            while (item.find()) assertTrue(BuiltInRegistries.f_257033_.m_7804_(ResourceLocation.m_135820_(item.group(1))), item.group(1));
        }
        assertTrue(BuiltInRegistries.BLOCK.m_7804_(new ResourceLocation("insaneae", "insane_pattern_provider")));
        // An entity made through the block's own type must carry INSANE_INTERFACE_ENTITY, which
        // holds only if bind installed that type and the factory resolved it.
        var entity = ModBlocks.INSANE_INTERFACE.get().getBlockEntityType().m_155264_(null, null);
        assertSame(ModBlocks.INSANE_INTERFACE_ENTITY.get(), entity.type);
    }
}
