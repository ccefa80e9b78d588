package raster;

/**
 * A raster whose cells can be written.
 */
public abstract class MutableRaster<T extends MutableRaster<T>> extends Raster<T> {
}
