/*
 * An IntRaster with no added state; its int pixels are zero-filled at creation.
 */
package image;

public class MaskImage extends IntRaster {
    public MaskImage(int width, int height) {
        super(width, height);
    }
}
