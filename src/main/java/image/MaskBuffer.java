/*
 * Only a constructor over IntRaster; its pixels start at 0.
 */
package image;

public class MaskBuffer extends IntRaster {
    public MaskBuffer(int width, int height) {
        super(width, height);
    }
}
