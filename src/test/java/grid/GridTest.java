/*
 * Checks the grid cell sources. DefaultingCellSource answers positions inside the grid from the
 * wrapped source and returns one shared fallback outside it. The bounded sources widen the
 * accepted range below by their offset and narrow it above by their margin.
 */
package grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import raster.MutableRaster;

public class GridTest {

    /**
     * A minimal raster that only sets the size fields the sources check against.
     */
    static class Grid extends MutableRaster<Grid> {
        Grid(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** A caller's source: each cell holds its own position. */
    static class Cells extends BoundedCellSource<Grid, IntCoordinate> {
        @Override
        public IntCoordinate getCell(int x, int y) {
            // Builds a new coordinate on every call, so the identity checks below can only match
            // the fallback.
            IntCoordinate cell = new IntCoordinate();
            cell.setLocation(x, y);
            return cell;
        }

        @Override
        public Class<IntCoordinate> getCellType() {
            return IntCoordinate.class;
        }

        @Override
        public void setValue(double value) {
        }
    }

    @Test
    public void defaultingSourceGivesOneFallbackOutsideTheGrid() {
        DefaultingCellSource<Grid, IntCoordinate> cells = new DefaultingCellSource<>(new Cells());
        cells.setGrid(new Grid(4, 3));

        IntCoordinate inside = cells.getCell(3, 2);
        assertEquals(3, inside.x);
        assertEquals(2, inside.y);
        assertTrue(cells.hasCell(0, 0));
        assertFalse(cells.hasCell(4, 0));
        // x 4 on a 4-wide grid and y -1 both lie outside, and each returns the same fallback
        // object.
        assertSame(cells.fallback, cells.getCell(4, 0));
        assertSame(cells.fallback, cells.getCell(0, -1));
    }

    @Test
    public void boundedSourcesShiftLowEdgeByOffsetAndHighEdgeByMargin() {
        BoundedFloatSource<Grid> floats = new BoundedFloatSource<Grid>() {
            @Override
            public float getFloat(int x, int y) {
                return x;
            }

            @Override
            public void setValue(float value) {
            }
        };
        floats.setGrid(new Grid(10, 1));
        floats.offsetX = 1;
        floats.marginX = 1;
        // Width 10, offset 1, margin 1: x runs from -1 to 8, that is from -offset to width - 1 -
        // margin.
        assertTrue(floats.hasCell(-1, 0));
        assertFalse(floats.hasCell(-2, 0));
        assertTrue(floats.hasCell(8, 0));
        assertFalse(floats.hasCell(9, 0));

        BoundedDoubleSource<Grid> doubles = new BoundedDoubleSource<Grid>() {
            @Override
            public double getDouble(int x, int y) {
                return y;
            }

            @Override
            public void setValue(double value) {
            }
        };
        doubles.setGrid(new Grid(1, 5));
        doubles.offsetY = 2;
        doubles.marginY = 2;
        // Height 5, offset 2, margin 2: y runs from -2 to 5 - 1 - 2 = 2.
        assertTrue(doubles.hasCell(0, -2));
        assertFalse(doubles.hasCell(0, -3));
        assertTrue(doubles.hasCell(0, 2));
        assertFalse(doubles.hasCell(0, 3));
    }
}
