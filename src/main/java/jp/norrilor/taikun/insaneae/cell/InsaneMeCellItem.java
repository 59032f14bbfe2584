package jp.norrilor.taikun.insaneae.cell;

import net.minecraft.world.item.Item;

/**
 * ME cell item whose storage is backed by CellContentStore.
 */
public class InsaneMeCellItem extends Item {

    /**
     * The item holds no storage itself; InsaneMeCellHandler makes it a cell.
     */
    public InsaneMeCellItem(Properties props) {
        // Stack size 1: each cell carries its own id in its tag.
        super(props.m_41487_(1));
    }
}
