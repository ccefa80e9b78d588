/*
 * Single abstract method, so a lambda (source, x, y) -> double fits.
 */
package filter;

import image.DoubleImage;

/** Computes one target pixel from the source image around (x, y). */
public interface DoubleFilter {
    double apply(DoubleImage source, int x, int y);
}
