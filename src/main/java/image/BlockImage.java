/*
 * An IntRaster with no added state; new pixels start at 0.
 */
package image;

public class BlockImage extends IntRaster {
    public BlockImage(int width, int height) {
        super(width, height);
    }
}
