/*
 * Declares how geometric transforms read their input. A Mapping answers, for each destination
 * pixel, which source position supplies its value, and BorderMode decides what is read when that
 * position lies outside the image. The typed sub-interfaces add no methods; they only let each
 * image kind require a transform of its own type.
 */
package transform;

/** Geometric transforms: each maps a destination pixel to the source position it reads. */
public final class Transforms {
    /**
     * Private, so the class is never instantiated and only holds the nested types.
     */
    private Transforms() {
    }

    /** What a transform reads at a source position outside the image. */
    public enum BorderMode {
        /** the value 0 */
        ZERO,
        /** the nearest edge pixel */
        CLAMP,
        /** the pixel at the position taken modulo the image size */
        WRAP
    }

    /** Destination pixel (x, y) takes its value from source position (sourceX, sourceY). */
    public interface Mapping {
        int sourceX(int x, int y);

        int sourceY(int x, int y);
    }

    public interface GenericTransform extends Mapping {
    }

    public interface BufferTransform extends Mapping {
    }

    public interface KernelTransform extends Mapping {
    }

    public interface LongTransform extends Mapping {
    }

    public interface FloatTransform extends Mapping {
    }

    public interface DoubleTransform extends Mapping {
    }
}
