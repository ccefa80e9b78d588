/*
 * Adds nothing to IntRaster: int pixels, zero-filled at construction.
 */
package image;

public class BandImage extends IntRaster {
    public BandImage(int width, int height) {
        super(width, height);
    }
}
