/*
 * getLong truncates toward zero, so -2.7 reads as -2 and NaN as 0. setLong converts exactly up to
 * 2^53 in magnitude, and setDouble stores the value unchanged.
 */
package image;

/** An image of double pixels: pixel (x, y) is data[y * width + x]. */
public class DoubleRaster extends Raster {
    public final double[] data;

    public DoubleRaster(int width, int height) {
        super(width, height);
        data = new double[width * height];
    }

    @Override public boolean integral() { return false; }
    @Override public long getLong(int i) { return (long) data[i]; }
    @Override public void setLong(int i, long v) { data[i] = v; }
    @Override public double getDouble(int i) { return data[i]; }
    @Override public void setDouble(int i, double v) { data[i] = v; }
}
