/*
 * Abstract cell source that admits a position only if shifting it by the offsets and margins keeps
 * it inside the raster given to setGrid; subclasses add lookup and setValue.
 */
package grid;

import raster.MutableRaster;

public abstract class BoundedCellSource<T extends MutableRaster<T>, G extends Coordinate> implements CellSource<T, G> {
    public T grid;
    public int offsetX;
    public int offsetY;
    public int marginX;
    public int marginY;

    @Override
    public boolean hasCell(int x, int y) {
        // setGrid must come first, since this reads grid.width and grid.height; with offsetX 1,
        // marginX 1 and width 10, x from -1 to 8 passes.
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
