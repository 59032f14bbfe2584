/*
 * Registers the interface and pattern provider blocks as AE2's own InterfaceBlock and
 * PatternProviderBlock classes under this mod's ids, plus a block entity type for each. Each
 * type's supplier builds the type, binds it to its block through AE2's setBlockEntity and returns
 * it, so block and entity type are linked when the type is registered.
 */
package jp.norrilor.taikun.insaneae.registries;

import appeng.block.AEBaseEntityBlock;
import appeng.block.crafting.PatternProviderBlock;
import appeng.block.misc.InterfaceBlock;
import appeng.blockentity.crafting.PatternProviderBlockEntity;
import appeng.blockentity.misc.InterfaceBlockEntity;

import java.util.Set;

import jp.norrilor.taikun.insaneae.InsaneAE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, InsaneAE.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, InsaneAE.MODID);

    public static final RegistryObject<InterfaceBlock> INSANE_INTERFACE = BLOCKS.register("insane_interface", InterfaceBlock::new);
    public static final RegistryObject<PatternProviderBlock> INSANE_PATTERN_PROVIDER = BLOCKS.register("insane_pattern_provider", PatternProviderBlock::new);

    /**
     * The factory reads INSANE_INTERFACE_ENTITY when an entity is created instead of capturing the
     * type, which does not exist yet while its own constructor arguments are built; the trailing
     * null is the data fixer type.
     */
    public static final RegistryObject<BlockEntityType<InterfaceBlockEntity>> INSANE_INTERFACE_ENTITY = BLOCK_ENTITIES.register("insane_interface",
            () -> bind(INSANE_INTERFACE.get(), InterfaceBlockEntity.class, new BlockEntityType<>(
                    (pos, state) -> new InterfaceBlockEntity(ModBlocks.INSANE_INTERFACE_ENTITY.get(), pos, state), Set.of(INSANE_INTERFACE.get()), null)));
    public static final RegistryObject<BlockEntityType<PatternProviderBlockEntity>> INSANE_PATTERN_PROVIDER_ENTITY = BLOCK_ENTITIES.register("insane_pattern_provider",
            () -> bind(INSANE_PATTERN_PROVIDER.get(), PatternProviderBlockEntity.class, new BlockEntityType<>(
                    (pos, state) -> new PatternProviderBlockEntity(ModBlocks.INSANE_PATTERN_PROVIDER_ENTITY.get(), pos, state), Set.of(INSANE_PATTERN_PROVIDER.get()), null)));

    private ModBlocks() {
    }

    /**
     * Installs type on the block for the given entity class, with null for the last two arguments,
     * and returns that same type as the registered value.
     */
    private static <T extends BlockEntity> BlockEntityType<T> bind(AEBaseEntityBlock<T> block, Class<T> entity, BlockEntityType<T> type) {
        block.setBlockEntity(entity, type, null, null);
        return type;
    }
}
