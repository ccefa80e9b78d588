/*
 * Writes keep the low 16 bits, so setLong(40000) stores -25536. setDouble casts through int first,
 * so 40000.5 also becomes -25536. Reads widen the stored short unchanged.
 */
package image;

/** An image of short pixels: pixel (x, y) is data[y * width + x]. */
public class ShortImage extends Raster {
    public final short[] data;

    public ShortImage(int width, int height) {
        super(width, height);
        data = new short[width * height];
    }

    @Override public boolean integral() { return true; }
    @Override public long getLong(int i) { return data[i]; }
    @Override public void setLong(int i, long v) { data[i] = (short) v; }
    @Override public double getDouble(int i) { return data[i]; }
    @Override public void setDouble(int i, double v) { data[i] = (short) v; }
}
