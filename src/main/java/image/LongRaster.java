/*
 * Reads and writes through getLong and setLong are exact. setDouble truncates toward zero and
 * saturates, and getDouble is exact only up to 2^53.
 */
package image;

/** An image of long pixels: pixel (x, y) is data[y * width + x]. */
public class LongRaster extends Raster {
    public final long[] data;

    public LongRaster(int width, int height) {
        super(width, height);
        data = new long[width * height];
    }

    @Override public boolean integral() { return true; }
    @Override public long getLong(int i) { return data[i]; }
    @Override public void setLong(int i, long v) { data[i] = v; }
    @Override public double getDouble(int i) { return data[i]; }
    @Override public void setDouble(int i, double v) { data[i] = (long) v; }
}
