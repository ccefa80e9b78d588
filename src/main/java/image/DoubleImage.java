/*
 * Only a constructor over DoubleRaster; every pixel starts at 0.0.
 */
package image;

public class DoubleImage extends DoubleRaster {
    public DoubleImage(int width, int height) {
        super(width, height);
    }
}
