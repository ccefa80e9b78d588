/*
 * Subclasses allocate width * height entries once, in their constructors. A negative product
 * throws NegativeArraySizeException. Width and height, though public, must not change afterwards,
 * or the indices stop matching the array.
 */
package image;

/**
 * An image of width by height pixels stored row-major: pixel (x, y) has index y * width + x.
 * Subclasses hold the pixel array; the accessors below let shared code read and write any of
 * them, whole numbers through the long pair and floating values through the double pair.
 */
public abstract class Raster {
    public int width, height;

    protected Raster(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** True when pixels are whole numbers (int, short, long), false for float and double. */
    public abstract boolean integral();

    public abstract long getLong(int i);

    public abstract void setLong(int i, long v);

    public abstract double getDouble(int i);

    public abstract void setDouble(int i, double v);
}
