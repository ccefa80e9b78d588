/*
 * Single abstract method, so a lambda can serve; it returns a float.
 */
package filter;

import image.FloatImage;

/** Computes one target pixel from the source image around (x, y). */
public interface FloatFilter {
    float apply(FloatImage source, int x, int y);
}
