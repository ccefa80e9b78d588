/*
 * An IntRaster that adds nothing; its int pixels begin at 0.
 */
package image;

public class KernelImage extends IntRaster {
    public KernelImage(int width, int height) {
        super(width, height);
    }
}
