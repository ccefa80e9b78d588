/*
 * Contract for objects bound to a raster through setGrid that can report whether a cell position
 * is available.
 */
package grid;

import raster.Raster;

public interface GridAware<T extends Raster<T>> {
    void setGrid(T grid);
    boolean hasCell(int x, int y);
}
