/*
 * Only a constructor over IntRaster; its ints start zero-filled.
 */
package image;

public class IntImage extends IntRaster {
    public IntImage(int width, int height) {
        super(width, height);
    }
}
