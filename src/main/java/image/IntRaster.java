/*
 * setLong keeps the low 32 bits, so 2^32 + 5 becomes 5. setDouble truncates toward zero and
 * saturates, so 3e9 becomes Integer.MAX_VALUE.
 */
package image;

/** An image of int pixels: pixel (x, y) is data[y * width + x]. */
public class IntRaster extends Raster {
    public final int[] data;

    public IntRaster(int width, int height) {
        super(width, height);
        data = new int[width * height];
    }

    @Override public boolean integral() { return true; }
    @Override public long getLong(int i) { return data[i]; }
    @Override public void setLong(int i, long v) { data[i] = (int) v; }
    @Override public double getDouble(int i) { return data[i]; }
    @Override public void setDouble(int i, double v) { data[i] = (int) v; }
}
