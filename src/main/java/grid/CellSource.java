/*
 * Grid-aware source returning coordinate objects for cell positions, plus their class so callers
 * can construct one.
 */
package grid;

import raster.MutableRaster;

public interface CellSource<T extends MutableRaster<T>, G extends Coordinate> extends GridAware<T> {

    G getCell(int x, int y);

    Class<G> getCellType();
}
