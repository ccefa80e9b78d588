/*
 * T names the subtype itself, which lets applyBufferFilter require a matching source and target.
 */
package image;

public class BufferImage<T extends BufferImage<T>> extends IntRaster {
    public BufferImage(int width, int height) {
        super(width, height);
    }
}
