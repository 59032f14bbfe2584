package jp.norrilor.taikun.insaneae.cell;

import appeng.api.storage.cells.IBasicCellItem;

/** An AE2 basic cell whose contents BasicCellInventoryUuidMixin keeps in CellContentStore. */
public interface IHugeCellItem extends IBasicCellItem {
}
