/*
 * Wraps another cell source and forwards bounds checks, cell type and grid binding to it; getCell
 * falls back to a single instance built at construction whenever the wrapped source reports no
 * cell.
 */
package grid;

import java.lang.reflect.InvocationTargetException;

import raster.MutableRaster;

/**
 * Returns a default-constructed cell wherever the wrapped source has none.
 */
public class DefaultingCellSource<T extends MutableRaster<T>, G extends Coordinate> implements CellSource<T, G> {
    public CellSource<T, G> source;
    public G fallback;

    public DefaultingCellSource(CellSource<T, G> cellSource) {
        source = cellSource;
        try {
            // The cell type needs a public no-argument constructor; any reflection failure is
            // rethrown unchecked, so construction fails outright.
            fallback = cellSource.getCellType().getConstructor().newInstance();
        } catch (InstantiationException
                | IllegalAccessException
                | NoSuchMethodException
                | InvocationTargetException e
        ) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public G getCell(int x, int y) {
        // Every miss returns the same fallback object, so moving it with setLocation changes what
        // all later misses see.
        return source.hasCell(x, y) ? source.getCell(x, y) : fallback;
    }

    @Override
    public boolean hasCell(int x, int y) {
        return source.hasCell(x, y);
    }

    @Override
    public Class<G> getCellType() {
        return source.getCellType();
    }

    @Override
    public void setGrid(T grid) {
        source.setGrid(grid);
    }
}
