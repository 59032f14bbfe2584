/*
 * Forwards every AE2 upgrade registration to UpgradeMirrors: after Upgrades.add returns, the same
 * card, machine, maximum count and tooltip group are passed on.
 */
package jp.norrilor.taikun.insaneae.mixin.upgrade;

import appeng.api.upgrades.Upgrades;

import jp.norrilor.taikun.insaneae.upgrade.UpgradeMirrors;

import net.minecraft.world.level.ItemLike;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Upgrades.class, remap = false)
public abstract class UpgradesMixin {

    /**
     * Injecting at RETURN means the report follows a completed add; an add that throws is never
     * reported.
     */
    @Inject(method = "add(Lnet/minecraft/world/level/ItemLike;Lnet/minecraft/world/level/ItemLike;ILjava/lang/String;)V", at = @At("RETURN"))
    private static void insaneae$reportUpgrade(ItemLike card, ItemLike machine, int maxSupported, String tooltipGroup, CallbackInfo ci) {
        UpgradeMirrors.onUpgradeAdded(card, machine, maxSupported, tooltipGroup);
    }
}
