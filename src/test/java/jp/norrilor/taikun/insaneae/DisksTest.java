/*
 * Checks the disk drive items the mod builds on the optional storage add-ons. The 256P drive wraps
 * AE2 Things' DISK inventory and must return amounts past Integer.MAX_VALUE. The mega fluid and
 * chemical drives stop at 16P and must keep two keys apart past that range. Data generation must
 * reproduce the recipe files checked in under src/generated.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static appeng.api.upgrades.Upgrades.getMaxInstallable;
import static jp.norrilor.taikun.insaneae.Fixtures.key;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.client.*;
import appeng.api.stacks.*;
import appeng.core.definitions.*;
import appeng.items.storage.*;
import io.github.lapis256.ae2_mega_things.storage.*;
import io.github.projectet.ae2things.item.*;
import io.github.projectet.ae2things.storage.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import me.ramidzkh.mekae2.ae2.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import standin.*;

class DisksTest {

    @BeforeAll
    static void boot() throws Exception {
        // Passes true for the client side, unlike Fixtures.server(), which boots with false;
        // color() reads Host.colors.
        Fixtures.boot(true);
    }

    static Item disk(String id) {
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("insaneae", id));
    }

    static int color(ItemStack stack) {
        // Asks the tint handler registered for the stack's item for layer 1, the same index the
        // tests pass to the library getColor methods they compare against.
        return Host.colors.colors.get(stack.m_41720_()).m_92671_(stack, 1);
    }

    /**
     * AEKey overrides neither equals nor hashCode, so each call gives a key equal only to itself,
     * which lets a test hold two separate keys of one type.
     */
    static AEKey newKey(AEKeyType type) {
        return new AEKey() {
            public AEKeyType getType() { return type; }
            public CompoundTag toTag() { return null; }
        };
    }

    /**
     * Both amounts exceed Integer.MAX_VALUE (2,147,483,647). After 5,000,000,000 of the second key
     * is taken, asking for Long.MAX_VALUE returns the rest, 7,500,000,001 − 5,000,000,000 =
     * 2,500,000,001.
     */
    static void storesTwoKeysPastTheIntRange(Item item, AEKeyType type) {
        var disk = MegaDISKCellInventory.createInventory(new ItemStack(item), null);
        AEKey first = newKey(type), second = newKey(type);
        assertEquals(3_000_000_000_000L, disk.insert(first, 3_000_000_000_000L, MODULATE, null));
        assertEquals(7_500_000_001L, disk.insert(second, 7_500_000_001L, MODULATE, null));
        // key(1) is an item key, so the fluid and chemical drives take none of it.
        assertEquals(0, disk.insert(key(1), 1, MODULATE, null));
        assertEquals(5_000_000_000L, disk.extract(second, 5_000_000_000L, MODULATE, null));
        assertEquals(2_500_000_001L, disk.extract(second, Long.MAX_VALUE, MODULATE, null));
        assertEquals(3_000_000_000_000L, disk.extract(first, Long.MAX_VALUE, MODULATE, null));
    }

    @Test
    void ae2ThingsDiskStoresAndGivesPastTheIntRange() {
        var stack = new ItemStack(disk("disk_drive_256p"));
        assertEquals("256P ME Disk Drive", stack.m_41786_().getString());
        var disk = DISKCellInventory.createInventory(stack, null);
        // 1L << 58 is 288,230,376,151,711,744 bytes, far past the int range.
        assertEquals(1L << 58, disk.getTotalBytes());
        assertEquals(5_000_000_000L, disk.insert(key(1), 5_000_000_000L, MODULATE, null));
        assertEquals(5_000_000_000L, disk.extract(key(1), Long.MAX_VALUE, MODULATE, null));
        assertEquals(0, disk.insert(newKey(AEKeyType.fluids()), 1, MODULATE, null));
        // A DISKDrive built directly serves as contrast: after the same insert its extract stops
        // at Integer.MAX_VALUE, while the registered 256P drive gave back all 5,000,000,000.
        var plain = DISKCellInventory.createInventory(new ItemStack(new DISKDrive(AEItems.ITEM_CELL_HOUSING, 1 << 20, 1)), null);
        plain.insert(key(1), 5_000_000_000L, MODULATE, null);
        assertEquals(Integer.MAX_VALUE, plain.extract(key(1), Long.MAX_VALUE, MODULATE, null));
        assertEquals(1, getMaxInstallable(AEItems.FUZZY_CARD, stack.m_41720_()));
        assertEquals(1, getMaxInstallable(AEItems.INVERTER_CARD, stack.m_41720_()));
        assertEquals(new ResourceLocation("ae2things", "model/drive/cells/disk_256k"), StorageCellModels.model(stack.m_41720_()));
        assertEquals(DISKDrive.getColor(stack, 1), color(stack));
    }

    @Test
    void megaDisksStopAtTheTopTierAndStorePastTheIntRange() {
        var fluid = disk("fluid_disk_drive_16p");
        var chemical = disk("chemical_disk_drive_16p");
        // No 256P fluid drive exists, so 16P is the top mega tier.
        assertFalse(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("insaneae", "fluid_disk_drive_256p")));
        storesTwoKeysPastTheIntRange(fluid, AEKeyType.fluids());
        storesTwoKeysPastTheIntRange(chemical, MekanismKeyType.TYPE);
        assertEquals("16P ME Mega Chemical Disk Drive", new ItemStack(chemical).m_41786_().getString());
        assertEquals(0, getMaxInstallable(AEItems.FUZZY_CARD, fluid));
        assertEquals(1, getMaxInstallable(AEItems.INVERTER_CARD, chemical));
        assertEquals(new ResourceLocation("ae2_mega_things", "block/drive/cells/mega_chemical"), StorageCellModels.model(chemical));
        var stack = new ItemStack(fluid);
        assertEquals(BasicStorageCell.getColor(stack, 1), color(stack));
    }

    @Test
    void dataGenerationWritesTheShippedRecipes(@TempDir Path out) throws Exception {
        Host.runData(out);
        var shipped = new File("../src/generated/resources/data/insaneae/recipes");
        var generated = out.resolve("data/insaneae/recipes").toFile();
        // list() gives null for a missing folder and Set.of then throws, so a missing folder fails
        // the test.
        assertEquals(Set.of(shipped.list()), Set.of(generated.list()));
        for (var name : shipped.list()) assertEquals(Files.readString(shipped.toPath().resolve(name)), Files.readString(generated.toPath().resolve(name)));
    }
}
