/*
 * Adds nothing to LongRaster; zero-filled long pixels in row-major order.
 */
package image;

public class LongPlane extends LongRaster {
    public LongPlane(int width, int height) {
        super(width, height);
    }
}
