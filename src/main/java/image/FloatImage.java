/*
 * Adds nothing to FloatRaster; its float pixels start at 0.
 */
package image;

public class FloatImage extends FloatRaster {
    public FloatImage(int width, int height) {
        super(width, height);
    }
}
