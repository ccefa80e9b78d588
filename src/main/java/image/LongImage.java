/*
 * A LongRaster with only a constructor; its long pixels start at 0.
 */
package image;

public class LongImage extends LongRaster {
    public LongImage(int width, int height) {
        super(width, height);
    }
}
