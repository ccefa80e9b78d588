/*
 * A FloatRaster with only a constructor; its pixels start at 0.
 */
package image;

public class FloatPlane extends FloatRaster {
    public FloatPlane(int width, int height) {
        super(width, height);
    }
}
