/*
 * T is unbounded, but the result is always an int.
 */
package filter;

/** Computes one int target pixel from a source image of type T around (x, y). */
public interface GenericFilter<T> {
    int apply(T source, int x, int y);
}
