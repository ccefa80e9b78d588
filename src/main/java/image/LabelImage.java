/*
 * Adds nothing to IntRaster; every int pixel starts at 0.
 */
package image;

public class LabelImage extends IntRaster {
    public LabelImage(int width, int height) {
        super(width, height);
    }
}
