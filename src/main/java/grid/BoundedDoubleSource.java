/*
 * Same bounds test as the cell variant, for sources that yield doubles from a mutable raster;
 * subclasses implement getDouble and setValue.
 */
package grid;

import raster.MutableRaster;

public abstract class BoundedDoubleSource<T extends MutableRaster<T>> implements DoubleGridSource<T> {
    public T grid;
    public int offsetX;
    public int offsetY;
    public int marginX;
    public int marginY;

    @Override
    public boolean hasCell(int x, int y) {
        // Offsets bound the low side and margins the high side: offsetY 0 and marginY 2 on height
        // 5 admit y from 0 to 2.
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

    abstract public void setValue(double value);
}
