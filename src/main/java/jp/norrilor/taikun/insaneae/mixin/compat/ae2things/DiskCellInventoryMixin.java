/*
 * Makes getTotalBytes on the DISK cell inventory report the InsaneDisk's own long capacity
 * whenever the shadowed stack's item is an InsaneDisk; any other disk falls through to the
 * original calculation.
 */
package jp.norrilor.taikun.insaneae.mixin.compat.ae2things;

import jp.norrilor.taikun.insaneae.integration.ae2things.InsaneDisk;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overlays AE2 Things' DISKCellInventory so that for our disk items
 * <b>getTotalBytes</b> reports the disk's full long capacity.
 */
@Pseudo
@Mixin(targets = "io.github.projectet.ae2things.storage.DISKCellInventory", remap = false)
public abstract class DiskCellInventoryMixin {

    @Shadow @Final private ItemStack i;

    @Inject(method = "getTotalBytes", at = @At("HEAD"), cancellable = true)
    private void insaneae$longCapacity(CallbackInfoReturnable<Long> cir) {
        // The item is checked at the start of every call, and setReturnValue on this cancellable
        // callback also cancels, so none of the original method body runs for InsaneDisk items.
        if (this.i.m_41720_() instanceof InsaneDisk disk) {
            cir.setReturnValue(disk.capacity());
        }
    }
}
