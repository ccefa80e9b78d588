/*
 * Writes round to float, so setLong(16777217) stores 16777216 and doubles lose digits past float
 * precision. getLong truncates toward zero, so -2.7 becomes -2.
 */
package image;

/** An image of float pixels: pixel (x, y) is data[y * width + x]. */
public class FloatRaster extends Raster {
    public final float[] data;

    public FloatRaster(int width, int height) {
        super(width, height);
        data = new float[width * height];
    }

    @Override public boolean integral() { return false; }
    @Override public long getLong(int i) { return (long) data[i]; }
    @Override public void setLong(int i, long v) { data[i] = (float) v; }
    @Override public double getDouble(int i) { return data[i]; }
    @Override public void setDouble(int i, double v) { data[i] = (float) v; }
}
