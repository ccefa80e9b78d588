/*
 * An IntRaster adding nothing; its pixels all begin at 0.
 */
package image;

public class MaskPlane extends IntRaster {
    public MaskPlane(int width, int height) {
        super(width, height);
    }
}
