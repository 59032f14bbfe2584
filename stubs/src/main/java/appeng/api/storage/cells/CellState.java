// Stand-in for AE2's cell status.
package appeng.api.storage.cells;

public enum CellState { EMPTY, NOT_EMPTY }
