/*
 * Single abstract method returning a long, so a lambda can implement it.
 */
package filter;

import image.LongImage;

/** Computes one target pixel from the source image around (x, y). */
public interface LongFilter {
    long apply(LongImage source, int x, int y);
}
