/*
 * Same bounds test as the cell variant, for sources that yield floats from a mutable raster;
 * subclasses implement getFloat and setValue.
 */
package grid;

import raster.MutableRaster;

public abstract class BoundedFloatSource<T extends MutableRaster<T>> implements FloatGridSource<T> {
    public T grid;
    public int offsetX;
    public int offsetY;
    public int marginX;
    public int marginY;

    @Override
    public boolean hasCell(int x, int y) {
        // Needs setGrid first; with a null grid this throws NullPointerException.
        return
                x + offsetX >= 0 &&
                y + offsetY >= 0 &&
                x + marginX < grid.width &&
                y + marginY < grid.height
        ;
    }

    @Override
    public void setGrid(T grid) {
        this.grid = grid;
    }

    abstract public void setValue(float value);
}
