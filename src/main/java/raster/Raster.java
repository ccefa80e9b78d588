/*
 * Holds a grid's size in two public int fields, with no checks.
 */
package raster;

/**
 * Base of a grid of cells: its size in columns (width) and rows (height).
 */
public abstract class Raster<T extends Raster<T>> {
    public int width;
    public int height;
}
