/*
 * Every routine walks pixels through region, which pairs a source and a target rectangle and clips
 * both with span; rect and all are region on a single image. Writes go through put or store, which
 * take the long or the double value according to the target's integral(), so one routine serves
 * every Raster type. Routines that would otherwise read pixels they have already written (in-place
 * copy, conv3, transform) read from a snapshot instead.
 */
package imageops;

import java.util.Random;
import java.util.function.DoubleUnaryOperator;
import java.util.function.IntConsumer;
import java.util.function.LongUnaryOperator;

import image.DoubleRaster;
import image.LongRaster;
import image.Raster;

import transform.Transforms.BorderMode;
import transform.Transforms.Mapping;

/**
 * The pixel work both tiers share, so SmallImageOps and LargeImageOps give the same pixels.
 * One clipping rule holds for every row, rectangle and region: positions outside an image are
 * skipped. Integral images compute in long (results floored), floating ones in double.
 */
final class Kernels {
    /**
     * The weights sum to 9, so a div of 9 gives the 3 by 3 mean.
     */
    static final int[] BLUR = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * The weights sum to 1, so a div of 1 leaves flat areas unchanged.
     */
    static final int[] SHARPEN = {0, -1, 0, -1, 5, -1, 0, -1, 0};

    private Kernels() {
    }

    /** Gets a source position (x, y) and the index t of the target pixel it pairs with. */
    interface Cell {
        void at(int x, int y, int t);
    }

    /**
     * Visits the w by h region at (sx, sy) of src paired with the region at (dx, dy) of dst,
     * keeping only the positions inside both images.
     */
    static void region(Raster src, int sx, int sy, int w, int h, Raster dst, int dx, int dy, Cell cell) {
        // Example: sx = -2, w = 5, widths 10 and 4, dx = 0 gives offsets 2 and 3, pairing source x
        // 0 and 1 with target x 2 and 3.
        int[] xs = span(sx, src.width, dx, dst.width, w), ys = span(sy, src.height, dy, dst.height, h);
        for (int j = ys[0]; j < ys[1]; j++) {
            for (int i = xs[0]; i < xs[1]; i++) {
                cell.at(sx + i, sy + j, (dy + j) * dst.width + dx + i);
            }
        }
    }

    /** The offsets k in [0, n) with a + k in [0, sizeA) and b + k in [0, sizeB), as {from, to}. */
    private static int[] span(int a, int sizeA, int b, int sizeB, int n) {
        long from = Math.max(0, Math.max(-(long) a, -(long) b));
        long to = Math.min(n, Math.min(sizeA - (long) a, sizeB - (long) b));
        // Empty spans become {0, 0}, so region's loops do not run.
        return from < to ? new int[] {(int) from, (int) to} : new int[2];
    }

    /** Visits the w by h rectangle at (x, y) of img. */
    static void rect(Raster img, int x, int y, int w, int h, Cell cell) {
        region(img, x, y, w, h, img, x, y, cell);
    }

    static void all(Raster img, Cell cell) {
        rect(img, 0, 0, img.width, img.height, cell);
    }

    /** Stores l in an integral image, d in a floating one. */
    static void put(Raster img, int t, long l, double d) {
        if (img.integral()) {
            img.setLong(t, l);
        } else {
            img.setDouble(t, d);
        }
    }

    /** Stores v, floored in an integral image. */
    static void store(Raster img, int t, double v) {
        // Floor, not a cast: -2.5 stores -3, where a cast would give -2.
        put(img, t, (long) Math.floor(v), v);
    }

    static void mapLong(Raster img, int x, int y, int w, int h, LongUnaryOperator op) {
        // Uses the long pair even on floating images, so a pixel of 2.7 reaches op as 2.
        rect(img, x, y, w, h, (px, py, t) -> img.setLong(t, op.applyAsLong(img.getLong(t))));
    }

    static void mapDouble(Raster img, int x, int y, int w, int h, DoubleUnaryOperator op) {
        rect(img, x, y, w, h, (px, py, t) -> img.setDouble(t, op.applyAsDouble(img.getDouble(t))));
    }

    static void fill(Raster img, int x, int y, int w, int h, long v) {
        mapLong(img, x, y, w, h, old -> v);
    }

    static void fill(Raster img, int x, int y, int w, int h, double v) {
        mapDouble(img, x, y, w, h, old -> v);
    }

    /** Sets pixel t from set for every t below n, in row-major order. */
    static void values(Raster img, int n, IntConsumer set) {
        // With n = 3 on a 2 by 2 image, pixel 3 keeps its value.
        all(img, (x, y, t) -> {
            if (t < n) {
                set.accept(t);
            }
        });
    }

    static void copy(Raster src, int sx, int sy, int w, int h, Raster dst, int dx, int dy) {
        // When source and target are the same image, reads come from a snapshot, so a shift right
        // by one does not repeat pixel 0 along the row.
        Raster from = src == dst ? snapshot(src) : src;
        region(from, sx, sy, w, h, dst, dx, dy, (x, y, t) -> {
            int s = y * from.width + x;
            put(dst, t, from.getLong(s), from.getDouble(s));
        });
    }

    static void copy(Raster src, Raster dst) {
        copy(src, 0, 0, src.width, src.height, dst, 0, 0);
    }

    /** A copy of img's pixels that holds every pixel type exactly. */
    private static Raster snapshot(Raster img) {
        // LongRaster holds every integral type exactly, and DoubleRaster every floating one.
        Raster copy = img.integral() ? new LongRaster(img.width, img.height) : new DoubleRaster(img.width, img.height);
        region(img, 0, 0, img.width, img.height, copy, 0, 0, (x, y, t) -> put(copy, t, img.getLong(t), img.getDouble(t)));
        return copy;
    }

    /** Each pixel of a becomes the mean of itself and the pixel of b at the same position. */
    static void mix(Raster a, Raster b) {
        region(b, 0, 0, b.width, b.height, a, 0, 0, (x, y, t) -> {
            int s = y * b.width + x;
            long p = a.getLong(t), q = b.getLong(s);
            // A floored mean computed without forming p + q, which could overflow: 5 and 7 give 2
            // + 3 + 1 = 6, and -3 and 0 give -2.
            put(a, t, (p >> 1) + (q >> 1) + (p & q & 1), (a.getDouble(t) + b.getDouble(s)) / 2);
        });
    }

    /** 3 by 3 weighted sum divided by div, reading edge pixels beyond the border. */
    static void conv3(Raster img, int[] weights, int div) {
        // Outputs read the old neighbours, not ones already replaced earlier in the pass.
        Raster old = snapshot(img);
        all(img, (x, y, t) -> {
            long l = 0;
            double d = 0;
            for (int k = 0; k < 9; k++) {
                // k = 0 is offset (-1, -1), k = 4 is the centre and k = 8 is (1, 1); CLAMP repeats
                // the edge pixels.
                int s = border(y + k / 3 - 1, img.height, BorderMode.CLAMP) * img.width
                        + border(x + k % 3 - 1, img.width, BorderMode.CLAMP);
                l += weights[k] * old.getLong(s);
                d += weights[k] * old.getDouble(s);
            }
            // floorDiv makes a sum of -7 over 9 store -1; a div of 0 throws ArithmeticException.
            put(img, t, Math.floorDiv(l, div), d / div);
        });
    }

    /** Coordinate v on an axis of size n as mode resolves it; -1 stands for "no pixel". */
    static int border(int v, int n, BorderMode mode) {
        if (v >= 0 && v < n) {
            return v;
        }
        switch (mode) {
            case CLAMP:
                // With n = 5, -3 becomes 0 and 7 becomes 4.
                return v < 0 ? 0 : n - 1;
            case WRAP:
                // With n = 5, -1 becomes 4 and 7 becomes 2.
                return Math.floorMod(v, n);
            default:
                // Other modes give -1, which transform turns into a 0 pixel.
                return -1;
        }
    }

    /** Every pixel takes the value at the source position op gives, resolved by mode. */
    static void transform(Raster img, Mapping op, BorderMode mode) {
        Raster old = snapshot(img);
        all(img, (x, y, t) -> {
            int sx = border(op.sourceX(x, y), img.width, mode), sy = border(op.sourceY(x, y), img.height, mode);
            int s = sy * img.width + sx;
            // border yields either an in-range value or -1, so a sign test is enough.
            boolean inside = sx >= 0 && sy >= 0;
            put(img, t, inside ? old.getLong(s) : 0, inside ? old.getDouble(s) : 0);
        });
    }

    /** Scales linearly so the lowest pixel becomes 0 and the highest top; a flat image becomes 0. */
    static void normalize(Raster img, double top) {
        double[] range = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
        all(img, (x, y, t) -> {
            range[0] = Math.min(range[0], img.getDouble(t));
            range[1] = Math.max(range[1], img.getDouble(t));
        });
        double lo = range[0], span = range[1] - range[0];
        // Example: pixels from 2 to 10 with top 255 map 6 to 127.5, which is stored as 127 in an
        // integral image. A NaN pixel makes span NaN, so every pixel becomes 0.
        all(img, (x, y, t) -> store(img, t, span > 0 ? (img.getDouble(t) - lo) / span * top : 0));
    }

    /**
     * Gives every pixel an equal share of sum (l for integral images, d for floating ones). An
     * integral remainder goes one each to the first pixels, so the pixels add up to l.
     */
    static void equalize(Raster img, long l, double d) {
        int n = img.width * img.height;
        // l = 10 over 4 pixels gives 3, 3, 2, 2; l = -3 over 2 pixels gives -1, -2.
        all(img, (x, y, t) -> put(img, t, Math.floorDiv(l, n) + (t < Math.floorMod(l, n) ? 1 : 0), d / n));
    }

    /** Equalizes to the image's own total, so every pixel becomes the mean. */
    static void equalize(Raster img) {
        long[] l = {0};
        double[] d = {0};
        all(img, (x, y, t) -> {
            l[0] += img.getLong(t);
            d[0] += img.getDouble(t);
        });
        equalize(img, l[0], d[0]);
    }

    /**
     * Fills the w by h area at the top left from rand: a pixel is, with probability density, min
     * plus span times a uniform draw in [0, 1), else 0.
     */
    static void random(Raster img, Random rand, double w, double h, double density, double min, double span) {
        // Below density 1, each pixel draws once for the test and, if kept, again for the value;
        // from density 1 up, the test draw is skipped.
        rect(img, 0, 0, (int) w, (int) h, (x, y, t) ->
                store(img, t, density >= 1 || rand.nextDouble() < density ? min + rand.nextDouble() * span : 0));
    }

    /** Every pixel uniform in [min, max). */
    static void random(Raster img, Random rand, double min, double max) {
        // max - min is the span, so min 2 and max 5 draw values in [2, 5).
        random(img, rand, img.width, img.height, 1, min, max - min);
    }
}
