/*
 * Grid-aware source reading a float for each integer cell position.
 */
package grid;

import raster.Raster;

public interface FloatGridSource<T extends Raster<T>> extends GridAware<T> {
    float getFloat(int x, int y);
}
