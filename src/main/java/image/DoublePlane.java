/*
 * A DoubleRaster with no additions; zero-filled double pixels in row-major order.
 */
package image;

public class DoublePlane extends DoubleRaster {
    public DoublePlane(int width, int height) {
        super(width, height);
    }
}
