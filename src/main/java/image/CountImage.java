/*
 * Only a constructor over IntRaster; its pixels are ints that start at 0.
 */
package image;

public class CountImage extends IntRaster {
    public CountImage(int width, int height) {
        super(width, height);
    }
}
