/*
 * Adds nothing to IntRaster; int pixels, zero-filled when constructed.
 */
package image;

public class PlaneImage extends IntRaster {
    public PlaneImage(int width, int height) {
        super(width, height);
    }
}
