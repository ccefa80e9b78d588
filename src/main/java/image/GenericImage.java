/*
 * The self-referencing T lets applyGenericFilter require a source and target of one subtype.
 */
package image;

public class GenericImage<T extends GenericImage<T>> extends IntRaster {
    public GenericImage(int width, int height) {
        super(width, height);
    }
}
