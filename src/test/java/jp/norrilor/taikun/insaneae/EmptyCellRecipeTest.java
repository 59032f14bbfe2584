/*
 * Checks the shaped recipe that turns a STORAGE_256P storage cell flanked by two cell components
 * into the insane ME cell. It matches only while the cell is empty, and it keeps its result
 * through a serializer write and read. Extending Fixtures gives each test a fresh server world.
 */
package jp.norrilor.taikun.insaneae;

import static appeng.api.config.Actionable.MODULATE;
import static jp.norrilor.taikun.insaneae.crafting.InsaneCraftingUnitType.STORAGE_256P;
import static org.junit.jupiter.api.Assertions.*;

import appeng.me.cells.*;
import jp.norrilor.taikun.insaneae.cell.*;
import jp.norrilor.taikun.insaneae.registries.*;
import net.minecraft.network.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class EmptyCellRecipeTest extends Fixtures {

    /**
     * Fills the first slots in order, so the given stacks form the top row of the 3x3 grid.
     */
    static TransientCraftingContainer grid(ItemStack... topRow) {
        var grid = new TransientCraftingContainer(3, 3);
        for (var slot = 0; slot < topRow.length; slot++) grid.m_6836_(slot, topRow[slot]);
        return grid;
    }

    @Test
    void craftsTheMeCellOnlyFromAnEmptyTopTierCell() throws Exception {
        var component = new ItemStack(ModItems.CELL_COMPONENTS.get(STORAGE_256P).get());
        var cell = new ItemStack(ModCells.STORAGE_CELLS.get(STORAGE_256P).get());
        var recipe = (EmptyCellShapedRecipe) Host.findRecipe(grid(component, cell, component)).orElseThrow();
        assertSame(ModCells.INSANE_ME_CELL.get(), recipe.m_8043_(null).m_41720_());
        // Without the cell in the middle no recipe matches.
        assertTrue(Host.findRecipe(grid(component, component, component)).isEmpty());
        for (var n = 1; n <= 3; n++) cell(cell).insert(key(n), n, MODULATE, null);
        // Restarting on the same world makes the contents come back from saved data; the three
        // stored types are confirmed before the recipe is refused.
        Host.stopServer();
        Host.startServer(world);
        assertEquals(3, ((BasicCellInventory) cell(cell)).getStoredItemTypes());
        assertTrue(Host.findRecipe(grid(component, cell, component)).isEmpty());
    }

    @Test
    void travelsOverTheNetworkAsAnEmptyCellRecipe() {
        var recipe = (EmptyCellShapedRecipe) Host.RECIPES.stream().filter(EmptyCellShapedRecipe.class::isInstance).findFirst().orElseThrow();
        var serializer = ModRecipes.EMPTY_CELL_SHAPED.get();
        var buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, recipe);
        var read = serializer.m_8005_(recipe.m_6423_(), buf);
        assertEquals(3, read.m_44220_());
        assertEquals(recipe.m_7527_(), read.m_7527_());
        assertSame(serializer, read.m_7707_());
        assertSame(ModCells.INSANE_ME_CELL.get(), read.m_8043_(null).m_41720_());
    }
}
