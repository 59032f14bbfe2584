/*
 * Replaces the Integer.MAX_VALUE long constant in the DISK cell inventory's extract method with
 * Long.MAX_VALUE when the shadowed stack's item is an InsaneDisk, so one extraction can move more
 * than an int's worth; other disks keep the original cap.
 */
package jp.norrilor.taikun.insaneae.mixin.compat.ae2things;

import jp.norrilor.taikun.insaneae.integration.ae2things.InsaneDisk;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * AE2 Things clamps each DISK cell extraction to {@link Integer#MAX_VALUE}.
 * Lift that clamp for our disk.
 */
@Pseudo
@Mixin(targets = "io.github.projectet.ae2things.storage.DISKCellInventory", remap = false)
public abstract class DiskCellExtractMixin {

    @Shadow @Final private ItemStack i;

    /**
     * require = 1 makes applying this mixin fail if extract holds no such constant, instead of
     * leaving the clamp in place unnoticed.
     */
    @ModifyConstant(method = "extract", constant = @Constant(longValue = Integer.MAX_VALUE), require = 1)
    private long insaneae$liftExtractCap(long cap) {
        return this.i.m_41720_() instanceof InsaneDisk ? Long.MAX_VALUE : cap;
    }
}
