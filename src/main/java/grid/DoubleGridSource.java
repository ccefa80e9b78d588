/*
 * Grid-aware source reading a double for each integer cell position.
 */
package grid;

import raster.Raster;

public interface DoubleGridSource<T extends Raster<T>> extends GridAware<T> {
    double getDouble(int x, int y);
}
