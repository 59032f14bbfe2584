// Stand-in for AE2's cell host.
package appeng.api.storage.cells;

public interface ISaveProvider {
    void saveChanges();
}
