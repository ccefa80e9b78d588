/*
 * Provides static image operations (fills, random fills, copies, region filters, per-pixel maps,
 * conv3 blurs and sharpens, normalize, equalize and mix) that each forward to one Kernels call,
 * sometimes with a lambda or a second Kernels pass. The class keeps no fields, so calls share no
 * state and their order matters only where a caller makes one call's output the next call's input.
 * Rectangles reach Kernels in the order x, y, width, height in every call here, and a row is
 * passed as a one-pixel-high rectangle from column 0 across image.width. Random fills pass Kernels
 * a start value and a span, computed as min and (double) max - min, alongside a density. Filter
 * methods give Kernels.region a callback that reads the source through the filter and writes the
 * result into the target by index.
 */
package imageops;

import java.util.Random;

import filter.DoubleFilter;
import filter.FloatFilter;
import filter.GenericFilter;
import filter.LongFilter;

import image.BandImage;
import image.BlockImage;
import image.BufferImage;
import image.CountImage;
import image.DoubleImage;
import image.DoublePlane;
import image.FloatImage;
import image.FloatPlane;
import image.GenericImage;
import image.IndexImage;
import image.IntImage;
import image.KernelImage;
import image.LabelImage;
import image.LongImage;
import image.LongPlane;
import image.MaskBuffer;
import image.MaskImage;
import image.MaskPlane;
import image.PlaneImage;
import image.ShortImage;

import transform.Transforms.BorderMode;
import transform.Transforms.BufferTransform;
import transform.Transforms.DoubleTransform;
import transform.Transforms.FloatTransform;
import transform.Transforms.GenericTransform;
import transform.Transforms.KernelTransform;
import transform.Transforms.LongTransform;

/**
 * Image operations for images of any size. Every operation does its work through Kernels, which
 * LargeImageOps shares, so both tiers give the same pixels.
 */
public class SmallImageOps {

    /**
     * Passes 1 in the density slot and 0 and 2 in the start and span slots that the range methods
     * fill with min and max - min; fillRandomTile passes the same three values, so the two give
     * the same kind of fill.
     */
    public static void fillRandomMask(MaskBuffer image, Random rand, int width, int height) {
        Kernels.random(image, rand, width, height, 1, 0, 2);
    }

    /**
     * The row is given as the rectangle (0, row, image.width, 1), so exactly one full row is
     * written. The row index is passed on unchecked.
     */
    public static void setPixelRow(PlaneImage image, int row, int value) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    /**
     * Forwards op and mode unchanged; how pixels outside the image are read is decided by the mode
     * that the caller chooses.
     */
    public static void applyGenericTransform(GenericImage img, GenericTransform op,
            BorderMode mode) {
        Kernels.transform(img, op, mode);
    }

    /**
     * Covers the whole image by starting at (0, 0) and reading the width and height from the image
     * at call time, so an image of any size is cleared without extra arguments.
     */
    public static void resetBuffer(BufferImage img) {
        Kernels.fill(img, 0, 0, img.width, img.height, 0L);
    }

    /**
     * Puts Integer.MIN_VALUE in the start slot and 0x1p32, which is 2^32, in the span slot, so
     * start plus span is 2^31, one past Integer.MAX_VALUE. The span is written as a double literal
     * because 2^32 does not fit in an int.
     */
    public static void fillRandomPlane(PlaneImage image, Random rand, int width, int height) {
        Kernels.random(image, rand, width, height, 1, Integer.MIN_VALUE, 0x1p32);
    }

    /**
     * Same one-row rectangle as setPixelRow, with a long value.
     */
    public static void setLongRow(LongPlane image, int row, long value) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    /**
     * Forwards op and mode unchanged, as the other apply*Transform methods do.
     */
    public static void applyBufferTransform(BufferImage img, BufferTransform op, BorderMode mode) {
        Kernels.transform(img, op, mode);
    }

    /**
     * Takes the source first and the target second, the same order as Kernels.copy;
     * copyFloatImage, copyDoubleImage and copyKernelImage take the target first instead.
     */
    public static void copyBuffer(BufferImage source, BufferImage target) {
        Kernels.copy(source, target);
    }

    /**
     * Uses the four-argument random overload, which receives max itself rather than the span max -
     * min that the overloads with width and height receive.
     */
    public static void fillRandomRange(LongPlane image, Random rand, long min, long max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * The value comes before the row. Because an int widens to float, setFloatRow(img, 3, 5)
     * compiles and writes 3.0 into row 5, so swapped arguments are not caught by the compiler.
     */
    public static void setFloatRow(FloatImage image, float value, int row) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    public static void applyKernelTransform(KernelImage img, KernelTransform op, BorderMode mode) {
        Kernels.transform(img, op, mode);
    }

    /**
     * Clears the whole image the same way resetBuffer does, starting at (0, 0) and taking the size
     * from the image.
     */
    public static void clearBuffer(KernelImage img) {
        Kernels.fill(img, 0, 0, img.width, img.height, 0L);
    }

    /**
     * Same start, span and density values as fillRandomMask, applied to a MaskPlane.
     */
    public static void fillRandomTile(MaskPlane image, Random rand, int width, int height) {
        Kernels.random(image, rand, width, height, 1, 0, 2);
    }

    /**
     * Passes x, y, w and h straight through with no clipping here. The value comes before the
     * coordinates, whereas setGenericRect and setBufferRect take the value last.
     */
    public static void setFloatRect(FloatImage image, float value, int x, int y, int w, int h) {
        Kernels.fill(image, x, y, w, h, value);
    }

    public static void applyLongTransform(LongImage img, LongTransform op, BorderMode mode) {
        Kernels.transform(img, op, mode);
    }

    public static void copyPlaneData(KernelImage source, KernelImage target) {
        Kernels.copy(source, target);
    }

    public static void fillRandomBand(BandImage image, Random rand, int width, int height) {
        Kernels.random(image, rand, width, height, 1, Integer.MIN_VALUE, 0x1p32);
    }

    public static void setDoubleRow(DoubleImage image, double value, int row) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    /**
     * Passes 1 as the second argument, as normalizeDoubleImage does; normalizeGenericImage passes
     * 255.
     */
    public static void normalizeFloatImage(FloatImage image) {
        Kernels.normalize(image, 1);
    }

    /**
     * Bitwise NOT gives -v - 1 for every value: 5 becomes -6 and 0 becomes -1. Running it twice
     * restores the image. invertLongImageValues does the same work.
     */
    public static void invertLongImage(LongImage image) {
        Kernels.mapLong(image, 0, 0, image.width, image.height, v -> ~v);
    }

    /**
     * Same start of Integer.MIN_VALUE and span of 2^32 as fillRandomPlane and fillRandomBand.
     */
    public static void fillRandomBlock(BlockImage image, Random rand, int width, int height) {
        Kernels.random(image, rand, width, height, 1, Integer.MIN_VALUE, 0x1p32);
    }

    public static void setDoubleRect(DoubleImage image, double value, int x, int y, int w, int h) {
        Kernels.fill(image, x, y, w, h, value);
    }

    public static void normalizeDoubleImage(DoubleImage image) {
        Kernels.normalize(image, 1);
    }

    /**
     * Both images are passed to Kernels.mix in the caller's order; the mix*Pair methods make the
     * same call for their types.
     */
    public static void mixLongImages(LongImage image1, LongImage image2) {
        Kernels.mix(image1, image2);
    }

    /**
     * The source rectangle starting at (srcX, srcY) is mapped onto the target starting at (dstX,
     * dstY). For each pixel the callback gets source coordinates x, y and a target index t, runs
     * the filter on the source at (x, y) and stores the result in the target at t. The float and
     * double variants store it with setDouble.
     */
    public static void convolveFloatRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, FloatImage source, FloatFilter filter, FloatImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setDouble(t, filter.apply(source, x, y)));
    }

    public static void setGenericRow(GenericImage image, int row, int value) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    /**
     * Passes 255 where the float and double normalize methods pass 1.
     */
    public static void normalizeGenericImage(GenericImage image) {
        Kernels.normalize(image, 255);
    }

    public static void mixFloatImages(FloatPlane image1, FloatPlane image2) {
        Kernels.mix(image1, image2);
    }

    /**
     * The coordinates come first and the images last; the call reorders them into Kernels.copy,
     * which takes the source before the rectangle and the target before the destination point.
     */
    public static void copyFloatRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, FloatImage source, FloatImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    /**
     * Value last, unlike setFloatRect and setDoubleRect, which take it first.
     */
    public static void setGenericRect(GenericImage image, int x, int y, int w, int h, int value) {
        Kernels.fill(image, x, y, w, h, value);
    }

    /**
     * Every sharpen method passes Kernels.SHARPEN with 1 and every blur method passes Kernels.BLUR
     * with 9; sharpenBufferImage makes the same call as this one.
     */
    public static void sharpenBuffer(BufferImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void mixDoubleImages(DoublePlane image1, DoublePlane image2) {
        Kernels.mix(image1, image2);
    }

    public static void convolveDoubleRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, DoubleImage source, DoubleFilter filter, DoubleImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setDouble(t, filter.apply(source, x, y)));
    }

    public static void setBufferRow(BufferImage image, int row, int value) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    /**
     * Uses the one-argument equalize; the plane and short and int variants pass a sum twice.
     */
    public static void equalizeImage(KernelImage image) {
        Kernels.equalize(image);
    }

    public static void mixShortImages(ShortImage image1, ShortImage image2) {
        Kernels.mix(image1, image2);
    }

    public static void copyDoubleRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, DoubleImage source, DoubleImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void setBufferRect(BufferImage image, int x, int y, int w, int h, int value) {
        Kernels.fill(image, x, y, w, h, value);
    }

    /**
     * blurLongPlane takes a LongImage too and makes the same call as this method.
     */
    public static void blurLongImage(LongImage image) {
        Kernels.conv3(image, Kernels.BLUR, 9);
    }

    public static void mixIntImages(IntImage image1, IntImage image2) {
        Kernels.mix(image1, image2);
    }

    /**
     * The bound ties the filter's type to the source, so only a filter written for F can read it.
     * The target is a raw GenericImage, so any GenericImage can receive the output, which is
     * written with setLong.
     */
    public static <F extends GenericImage<F>> void convolveGenericRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, F source, GenericFilter<F> filter,
            GenericImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    public static void setKernelRow(KernelImage image, int row, int value) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    public static void blurFloatImage(FloatImage image) {
        Kernels.conv3(image, Kernels.BLUR, 9);
    }

    /**
     * Same call shape as the other mix methods; PlaneImage pairs also go through
     * mixPlaneImagePair.
     */
    public static void mixPlaneImages(PlaneImage image1, PlaneImage image2) {
        Kernels.mix(image1, image2);
    }

    public static void copyGenericRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, GenericImage source, GenericImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void setKernelRect(KernelImage image, int x, int y, int w, int h, int value) {
        Kernels.fill(image, x, y, w, h, value);
    }

    public static void blurDoubleImage(DoubleImage image) {
        Kernels.conv3(image, Kernels.BLUR, 9);
    }

    public static void mixLongPlanes(LongPlane image1, LongPlane image2) {
        Kernels.mix(image1, image2);
    }

    /**
     * Same pattern as convolveGenericRegion, with the filter bound to the BufferImage type of the
     * source and results written with setLong.
     */
    public static <T extends BufferImage<T>> void convolveBufferRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, T source, GenericFilter<T> filter,
            BufferImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    /**
     * The value comes before the row, so setLongValueRow(img, 7, 2) compiles and writes 7 into row
     * 2; a long and an int in swapped places are not caught.
     */
    public static void setLongValueRow(LongImage image, long value, int row) {
        Kernels.fill(image, 0, row, image.width, 1, value);
    }

    public static void sharpenGenericImage(GenericImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void copyBufferRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, BufferImage source, BufferImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void setLongValueRect(LongImage image, long value, int x, int y, int w, int h) {
        Kernels.fill(image, x, y, w, h, value);
    }

    /**
     * Single-argument equalize, as in equalizeImage.
     */
    public static void equalizeBuffer(BufferImage image) {
        Kernels.equalize(image);
    }

    /**
     * The filter is a raw GenericFilter, so nothing at compile time checks that it suits a
     * KernelImage source.
     */
    public static void convolveKernelRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, KernelImage source, GenericFilter filter, KernelImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    /**
     * The cast applies to max before the subtraction, so the span is computed in double: min -1.5
     * and max 2.5 give a span of 4.0. The density slot is fixed at 1.
     */
    public static void fillRandomFloatRange(FloatImage image, Random rand, double width,
            double height, float min, float max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    public static void sharpenKernelImage(KernelImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void copyKernelRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, KernelImage source, KernelImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void fillRandomDoubleRange(DoubleImage image, Random rand, double width,
            double height, double min, double max) {
        // For doubles the cast changes nothing, but the call has the same shape as the float, int
        // and long range methods.
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * Same call as blurLongImage.
     */
    public static void blurLongPlane(LongImage image) {
        Kernels.conv3(image, Kernels.BLUR, 9);
    }

    /**
     * Long filter output goes to the target through setLong at index t, with the same region
     * mapping as convolveFloatRegion.
     */
    public static void convolveLongRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, LongImage source, LongFilter filter, LongImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, dstX, dstY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    /**
     * Subtracting in double avoids int wraparound: with min Integer.MIN_VALUE and max
     * Integer.MAX_VALUE, int arithmetic would give -1, but this gives 4294967295.0.
     */
    public static void fillRandomGenericRange(GenericImage image, Random rand, double width,
            double height, int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * The source corner is passed again as the destination corner, so results land at the same
     * coordinates in the target: with srcX 4 and srcY 2, the target rectangle also starts at (4,
     * 2).
     */
    public static void applyFloatFilter(FloatImage source, FloatFilter filter, int srcX, int srcY,
            int width, int height, FloatImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setDouble(t, filter.apply(source, x, y)));
    }

    public static void copyLongRegion(int srcX, int srcY, int width, int height, int dstX, int dstY,
            LongImage source, LongImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    /**
     * Same double span as fillRandomGenericRange, which keeps extreme int bounds from wrapping.
     */
    public static void fillRandomBufferRange(BufferImage image, Random rand, double width,
            double height, int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    public static void applyDoubleFilter(DoubleImage source, DoubleFilter filter, int srcX,
            int srcY, int width, int height, DoubleImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setDouble(t, filter.apply(source, x, y)));
    }

    public static void copyFloatRegionPair(int srcX, int srcY, int width, int height, int dstX,
            int dstY, FloatPlane source, FloatPlane target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void fillRandomKernelRange(KernelImage image, Random rand, double width,
            double height, int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * Source and target share the type T, unlike convolveGenericRegion, whose target may be any
     * GenericImage. Output is written at the source coordinates.
     */
    public static <T extends GenericImage<T>> void applyGenericFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    public static void copyDoubleRegionPair(int srcX, int srcY, int width, int height, int dstX,
            int dstY, DoublePlane source, DoublePlane target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    /**
     * The long difference is taken in double: min Long.MIN_VALUE and max Long.MAX_VALUE give
     * 1.8446744073709552E19 (2^64) rather than a wrapped long. Bounds beyond 2^53 lose their
     * lowest bits.
     */
    public static void fillRandomLongRange(LongImage image, Random rand, double width,
            double height, long min, long max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * Same as applyGenericFilter, for BufferImage types.
     */
    public static <T extends BufferImage<T>> void applyBufferFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    public static void copyShortRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, ShortImage source, ShortImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void fillRandomFloatRange2(FloatPlane image, Random rand, double width,
            double height, float min, float max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * Raw GenericFilter as in convolveKernelRegion, with the destination corner equal to the
     * source corner.
     */
    public static void applyKernelFilter(KernelImage source, GenericFilter filter, int srcX,
            int srcY, int width, int height, KernelImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    public static void copyIntRegion(int srcX, int srcY, int width, int height, int dstX, int dstY,
            IntImage source, IntImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void fillRandomDoubleRange2(DoublePlane image, Random rand, double width,
            double height, double min, double max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    public static void applyLongFilter(LongImage source, LongFilter filter, int srcX, int srcY,
            int width, int height, LongImage target) {
        Kernels.region(source, srcX, srcY, width, height, target, srcX, srcY,
                (x, y, t) -> target.setLong(t, filter.apply(source, x, y)));
    }

    public static void copyPlaneRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, PlaneImage source, PlaneImage target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    /**
     * Same double span as the other int range methods.
     */
    public static void fillRandomShortRange(ShortImage image, Random rand, double width,
            double height, int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * Copies row 0 of lineImg, with the width of lineImg rather than img, into row y of img
     * starting at column 0.
     */
    public static void setFloatLine(FloatImage img, int y, FloatPlane lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    public static void copyLongPlaneRegion(int srcX, int srcY, int width, int height, int dstX,
            int dstY, LongPlane source, LongPlane target) {
        Kernels.copy(source, srcX, srcY, width, height, target, dstX, dstY);
    }

    public static void fillRandomIntRange(IntImage image, Random rand, double width, double height,
            int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    public static void setDoubleLine(DoubleImage img, int y, DoublePlane lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Reads row y of src and writes the same row y of image, with the width taken from src.
     */
    public static void setFloatLineFromImage(FloatPlane image, int y, FloatImage src) {
        Kernels.copy(src, 0, y, src.width, 1, image, 0, y);
    }

    public static void fillRandomPlaneRange(PlaneImage image, Random rand, double width,
            double height, int min, int max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    /**
     * The line comes from a ShortImage and goes into a GenericImage; setShortLineFromGeneric
     * copies in the other direction with the same rectangle.
     */
    public static void setGenericLineFromShort(GenericImage img, int y, ShortImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    public static void setDoubleLineFromImage(DoublePlane image, int y, DoubleImage src) {
        Kernels.copy(src, 0, y, src.width, 1, image, 0, y);
    }

    public static void fillRandomLongPlane(LongPlane image, Random rand, double width,
            double height, long min, long max) {
        Kernels.random(image, rand, width, height, 1, min, (double) max - min);
    }

    public static void setBufferLineFromInt(BufferImage img, int y, IntImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Two passes in a fixed order: Kernels.random writes every pixel with offset as the start and
     * scale as the span, then mapDouble lowers anything above maxVal to maxVal. With offset 0,
     * scale 10 and maxVal 5, a value of 7.3 becomes 5 while 2.1 is left as it is. Swapping the
     * passes would let the random fill overwrite the clamp.
     */
    public static void fillRandomScaled(FloatImage image, Random rand, double scale, float offset,
            float maxVal) {
        Kernels.random(image, rand, image.width, image.height, 1, offset, scale);
        Kernels.mapDouble(image, 0, 0, image.width, image.height, v -> Math.min(v, maxVal));
    }

    public static void setShortLineFromGeneric(ShortImage img, int y, GenericImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Multiplies each pixel in the rectangle: scale 0.5 turns 6 into 3, scale 0 zeroes the region,
     * and a negative scale flips signs.
     */
    public static void scaleFloatRegion(FloatImage image, float scale, int x, int y, int width,
            int height) {
        Kernels.mapDouble(image, x, y, width, height, v -> v * scale);
    }

    public static void setKernelLineFromPlane(KernelImage img, int y, PlaneImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Start fixed at 0 and span set to scale, with density 1.
     */
    public static void fillRandomDoubleTriple(DoubleImage image, Random rand, double width,
            double height, double scale) {
        Kernels.random(image, rand, width, height, 1, 0, scale);
    }

    public static void setIntLineFromBuffer(IntImage img, int y, BufferImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    public static void scaleDoubleRegion(DoubleImage image, double scale, int x, int y, int width,
            int height) {
        Kernels.mapDouble(image, x, y, width, height, v -> v * scale);
    }

    public static void setLongLineFromPlane(LongImage img, int y, LongPlane lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Takes a density but no min or max; the density goes into the slot the range methods fill
     * with 1, and the start and span are both fixed at 1. The other *Patch methods with a width
     * and height share this shape.
     */
    public static void fillRandomLabelRange(LabelImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    public static void setPlaneLineFromKernel(PlaneImage img, int y, KernelImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    /**
     * Adds diff to each pixel in the rectangle: diff -3 turns 10 into 7. transformBufferRegion,
     * transformKernelRegion, transformShortRegion, transformIntRegion and transformPlaneRegion
     * make the same call.
     */
    public static void transformGenericRegion(GenericImage image, int x, int y, int width,
            int height, int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    /**
     * Fills with the long 0L, as the integer image resets do.
     */
    public static void resetFloatImage(FloatImage image) {
        Kernels.fill(image, 0, 0, image.width, image.height, 0L);
    }

    public static void fillRandomKernelPatch(KernelImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    public static void setPlaneLineFromLong(LongPlane img, int y, LongImage lineImg) {
        Kernels.copy(lineImg, 0, 0, lineImg.width, 1, img, 0, y);
    }

    public static void transformBufferRegion(BufferImage image, int x, int y, int width, int height,
            int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    /**
     * Target first, source second; the call swaps them into Kernels.copy, so copyFloatImage(a, b)
     * overwrites a with b.
     */
    public static void copyFloatImage(FloatImage image, FloatImage source) {
        Kernels.copy(source, image);
    }

    /**
     * The size comes from the image itself, while density, min and the double span come from the
     * caller.
     */
    public static void fillRandomLongPatch(LongImage image, Random rand, double density, long min,
            long max) {
        Kernels.random(image, rand, image.width, image.height, density, min, (double) max - min);
    }

    public static void scaleFloatImage(FloatImage image, float scale) {
        Kernels.mapDouble(image, 0, 0, image.width, image.height, v -> v * scale);
    }

    public static void transformKernelRegion(KernelImage image, int x, int y, int width, int height,
            int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    public static void resetDoubleImage(DoubleImage image) {
        Kernels.fill(image, 0, 0, image.width, image.height, 0L);
    }

    public static void fillRandomMaskPatch(MaskImage image, Random rand, double density, int width,
            int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    public static void scaleDoubleImage(DoubleImage image, double scale) {
        Kernels.mapDouble(image, 0, 0, image.width, image.height, v -> v * scale);
    }

    /**
     * The value comes before the rectangle, whereas transformGenericRegion takes diff last.
     */
    public static void transformLongRegion(LongImage image, long value, int x, int y, int width,
            int height) {
        Kernels.mapLong(image, x, y, width, height, v -> v + value);
    }

    public static void copyDoubleImage(DoubleImage image, DoubleImage source) {
        Kernels.copy(source, image);
    }

    public static void fillRandomIndexPatch(IndexImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    public static void clearGenericRow(GenericImage image, int row) {
        Kernels.fill(image, 0, row, image.width, 1, 0L);
    }

    /**
     * Raises every pixel in the rectangle to at least min: with min 0, -3.2 becomes 0 and 4.1
     * stays. Nothing is lowered.
     */
    public static void transformFloatRegion(FloatPlane image, float min, int x, int y, int w,
            int h) {
        Kernels.mapDouble(image, x, y, w, h, v -> Math.max(v, min));
    }

    public static void resetGenericImage(GenericImage image) {
        Kernels.fill(image, 0, 0, image.width, image.height, 0L);
    }

    public static void fillRandomCountPatch(CountImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    public static void clearBufferRow(BufferImage image, int row) {
        Kernels.fill(image, 0, row, image.width, 1, 0L);
    }

    public static void transformDoubleRegion(DoublePlane image, double min, int x, int y, int w,
            int h) {
        Kernels.mapDouble(image, x, y, w, h, v -> Math.max(v, min));
    }

    public static void copyGenericImage(GenericImage source, GenericImage target) {
        Kernels.copy(source, target);
    }

    /**
     * Same two passes as fillRandomScaled, random fill then clamp to maxVal, on a FloatPlane.
     */
    public static void fillRandomFloatScaled(FloatPlane image, Random rand, double scale,
            float offset, float maxVal) {
        Kernels.random(image, rand, image.width, image.height, 1, offset, scale);
        Kernels.mapDouble(image, 0, 0, image.width, image.height, v -> Math.min(v, maxVal));
    }

    /**
     * i is the row index; the rectangle is the same one-row shape as the other row fills.
     */
    public static void clearKernelRow(KernelImage image, int i) {
        Kernels.fill(image, 0, i, image.width, 1, 0L);
    }

    public static void transformShortRegion(ShortImage image, int x, int y, int width, int height,
            int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    public static void sharpenBufferImage(BufferImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    /**
     * Despite the name, it fills a DoublePlane, with a start of 0 and scale as the span.
     */
    public static void fillRandomIntTriple(DoublePlane image, Random rand, double width,
            double height, double scale) {
        Kernels.random(image, rand, width, height, 1, 0, scale);
    }

    public static void setLongImageValue(LongImage image, long value) {
        Kernels.fill(image, 0, 0, image.width, image.height, value);
    }

    public static void transformIntRegion(IntImage image, int x, int y, int width, int height,
            int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    public static void mixBufferImages(BufferImage image1, BufferImage image2) {
        Kernels.mix(image1, image2);
    }

    public static void fillRandomMaskBufferPatch(MaskBuffer image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    /**
     * The (long) cast truncates toward zero, so sum 2.7 passes 2 and 2.7, and -2.7 passes -2. NaN
     * becomes 0 and values past the long range become Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static void equalizeFloatImage(FloatPlane image, float sum) {
        Kernels.equalize(image, (long) sum, sum);
    }

    public static void transformPlaneRegion(PlaneImage image, int x, int y, int width, int height,
            int diff) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    public static void sharpenKernelBuffer(KernelImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void fillRandomPlanePatch(PlaneImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    /**
     * The lambda reads the array with the same t it writes to, so element k lands at linear index
     * k, and values.length sets how many indices are visited.
     */
    public static void setFloatArrayValues(FloatPlane image, float[] values) {
        Kernels.values(image, values.length, t -> image.setDouble(t, values[t]));
    }

    public static void transformLongPlaneRegion(LongPlane image, long diff, int x, int y, int width,
            int height) {
        Kernels.mapLong(image, x, y, width, height, v -> v + diff);
    }

    public static void copyKernelImage(KernelImage image, KernelImage source) {
        Kernels.copy(source, image);
    }

    public static void fillRandomLongPlanePatch(LongPlane image, Random rand, double density,
            long min, long max) {
        Kernels.random(image, rand, image.width, image.height, density, min, (double) max - min);
    }

    /**
     * Same truncating cast as equalizeFloatImage, applied to a double sum.
     */
    public static void equalizeDoubleImage(DoublePlane image, double sum) {
        Kernels.equalize(image, (long) sum, sum);
    }

    /**
     * Uses the four-argument overload with min and max passed directly; there is no density
     * argument despite the name.
     */
    public static void fillRandomFloatPatch(FloatImage image, Random rand, float min, float max) {
        Kernels.random(image, rand, min, max);
    }

    public static void invertLongImageValues(LongImage image) {
        Kernels.mapLong(image, 0, 0, image.width, image.height, v -> ~v);
    }

    public static void fillRandomMaskPlanePatch(MaskPlane image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    /**
     * Same index-for-index copy as setFloatArrayValues, for doubles.
     */
    public static void setDoubleArrayValues(DoublePlane image, double[] values) {
        Kernels.values(image, values.length, t -> image.setDouble(t, values[t]));
    }

    public static void fillRandomDoublePair(DoubleImage image, Random rand, double low,
            double high) {
        Kernels.random(image, rand, low, high);
    }

    public static void mixLongImagePair(LongImage image, LongImage image2) {
        Kernels.mix(image, image2);
    }

    public static void fillRandomBandPatch(BandImage image, Random rand, double density, int width,
            int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    /**
     * The int sum is passed twice with no cast, so nothing is truncated, unlike the float and
     * double variants.
     */
    public static void equalizeShortImage(ShortImage image, int sum) {
        Kernels.equalize(image, sum, sum);
    }

    public static void fillRandomGenericIntRange(GenericImage image, Random rand, int min,
            int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void copyFloatImagePair(FloatPlane image, FloatPlane source) {
        Kernels.copy(source, image);
    }

    public static void fillRandomBlockPatch(BlockImage image, Random rand, double density,
            int width, int height) {
        Kernels.random(image, rand, width, height, density, 1, 1);
    }

    /**
     * int elements are written through setLong at the same linear index t.
     */
    public static void setShortArrayValues(ShortImage image, int[] values) {
        Kernels.values(image, values.length, t -> image.setLong(t, values[t]));
    }

    public static void fillRandomBufferIntRange(BufferImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixDoubleImagePair(DoublePlane image, DoublePlane image2) {
        Kernels.mix(image, image2);
    }

    /**
     * Same four-argument random call as fillRandomFloatPatch.
     */
    public static void fillRandomFloatPair(FloatImage image, Random rand, float min, float max) {
        Kernels.random(image, rand, min, max);
    }

    public static void equalizeIntImage(IntImage image, int sum) {
        Kernels.equalize(image, sum, sum);
    }

    public static void fillRandomKernelIntRange(KernelImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void copyShortImagePair(ShortImage image, ShortImage source) {
        Kernels.copy(source, image);
    }

    public static void fillRandomDoubleImageRange(DoubleImage image, Random rand, double low,
            double high) {
        Kernels.random(image, rand, low, high);
    }

    /**
     * Same index-for-index write as setShortArrayValues.
     */
    public static void setIntArrayValues(IntImage image, int[] values) {
        Kernels.values(image, values.length, t -> image.setLong(t, values[t]));
    }

    public static void fillRandomLongRange2(LongImage image, Random rand, long min, long max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixIntImagePair(IntImage image, IntImage image2) {
        Kernels.mix(image, image2);
    }

    public static void fillRandomLabelIntRange(LabelImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void clearPlaneRow(PlaneImage image, int row) {
        Kernels.fill(image, 0, row, image.width, 1, 0L);
    }

    public static void fillRandomFloatRange3(FloatPlane image, Random rand, float min, float max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixPlaneImagePair(PlaneImage image, PlaneImage image2) {
        Kernels.mix(image, image2);
    }

    public static void fillRandomKernelRange2(KernelImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * Same index-for-index write, for a PlaneImage.
     */
    public static void setPlaneArrayValues(PlaneImage image, int[] values) {
        Kernels.values(image, values.length, t -> image.setLong(t, values[t]));
    }

    public static void fillRandomDoubleRange3(DoublePlane image, Random rand, double min,
            double max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixLongImagePair2(LongPlane image, LongPlane image2) {
        Kernels.mix(image, image2);
    }

    public static void fillRandomLongRange3(LongImage image, Random rand, long min, long max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * Whole-image fill with the size taken from the image, as in setLongImageValue.
     */
    public static void setLongPlaneValue(LongPlane image, long value) {
        Kernels.fill(image, 0, 0, image.width, image.height, value);
    }

    public static void fillRandomShortIntRange(ShortImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void sharpenFloatImage(FloatImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void fillRandomMaskIntRange(MaskImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * long elements are written with setLong at the matching index.
     */
    public static void setLongArrayValues(LongPlane image, long[] values) {
        Kernels.values(image, values.length, t -> image.setLong(t, values[t]));
    }

    public static void fillRandomIntIntRange(IntImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixFloatImagePair(FloatImage image, FloatImage source) {
        Kernels.mix(image, source);
    }

    public static void fillRandomIndexIntRange(IndexImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * Writes one pixel by linear index straight on the image, without going through Kernels.
     */
    public static void setFloatImageValue(FloatPlane image, int index, float value) {
        image.setDouble(index, value);
    }

    public static void fillRandomPlaneIntRange(PlaneImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    public static void sharpenDoubleImage(DoubleImage image) {
        Kernels.conv3(image, Kernels.SHARPEN, 1);
    }

    public static void fillRandomCountIntRange(CountImage image, Random rand, int min, int max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * Single write by linear index, as in setFloatImageValue.
     */
    public static void setDoubleImageValue(DoublePlane image, int index, double value) {
        image.setDouble(index, value);
    }

    public static void fillRandomLongPlaneRange(LongPlane image, Random rand, long min, long max) {
        Kernels.random(image, rand, min, max);
    }

    public static void mixDoubleImagePair2(DoubleImage image, DoubleImage source) {
        Kernels.mix(image, source);
    }

    public static void fillRandomFloatPlaneRange(FloatPlane image, Random rand, float min,
            float max) {
        Kernels.random(image, rand, min, max);
    }

    /**
     * Single write through setLong; the int value is passed directly.
     */
    public static void setShortImageValue(ShortImage image, int index, int value) {
        image.setLong(index, value);
    }

    /**
     * Forwards transform and borderMode unchanged.
     */
    public static void applyFloatTransform(FloatImage image, FloatTransform transform,
            BorderMode borderMode) {
        Kernels.transform(image, transform, borderMode);
    }

    /**
     * BLUR with 9, matching the other blur methods.
     */
    public static void blurGenericImage(GenericImage image) {
        Kernels.conv3(image, Kernels.BLUR, 9);
    }

    public static void fillRandomDoublePlanePair(DoublePlane image, Random rand, double min,
            double max) {
        Kernels.random(image, rand, min, max);
    }

    public static void setIntImageValue(IntImage image, int index, int value) {
        image.setLong(index, value);
    }

    public static void applyDoubleTransform(DoubleImage image, DoubleTransform transform,
            BorderMode borderMode) {
        Kernels.transform(image, transform, borderMode);
    }

    /**
     * Same mix call as the other pair methods, with the images in the caller's order.
     */
    public static void mixGenericImagePair(GenericImage image, GenericImage image2) {
        Kernels.mix(image, image2);
    }
}
