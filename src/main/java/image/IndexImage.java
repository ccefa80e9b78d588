/*
 * An IntRaster with no additions; all pixels are 0 after construction.
 */
package image;

public class IndexImage extends IntRaster {
    public IndexImage(int width, int height) {
        super(width, height);
    }
}
