/*
 * Disk item whose key type is MekanismKeyType.TYPE; every other constructor argument goes
 * unchanged to InsaneMegaDiskItem.
 */
package jp.norrilor.taikun.insaneae.integration.megathings;

import me.ramidzkh.mekae2.ae2.MekanismKeyType;

import net.minecraft.world.level.ItemLike;

public class InsaneChemicalDiskItem extends InsaneMegaDiskItem {

    public InsaneChemicalDiskItem(ItemLike component, ItemLike housing, long cellSizeInBytes, double idleDrain, String nameKey, String tierLabel) {
        super(MekanismKeyType.TYPE, component, housing, cellSizeInBytes, idleDrain, nameKey, tierLabel);
    }
}
