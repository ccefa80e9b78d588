/*
 * Each method is a stateless static forwarder: it passes its arguments unchanged and in order to
 * the SmallImageOps method of the same name. Nulls, bounds and exceptions are therefore handled,
 * or not, exactly as there, and arrays are handed on as they are. A change of behaviour belongs in
 * SmallImageOps, and a new operation gets a forwarder here with the same parameter list. Parameter
 * names follow no single pattern, so check each signature to see which argument is the source.
 */
package imageops;

import filter.DoubleFilter;
import filter.FloatFilter;
import filter.GenericFilter;
import filter.LongFilter;

import image.BufferImage;
import image.DoubleImage;
import image.DoublePlane;
import image.FloatImage;
import image.FloatPlane;
import image.GenericImage;
import image.IntImage;
import image.KernelImage;
import image.LongImage;
import image.LongPlane;
import image.PlaneImage;
import image.ShortImage;

/**
 * Image operations that ImageDispatch chooses for large images on Android. Each runs the same
 * shared implementation as its SmallImageOps namesake, so the two tiers always agree.
 */
public class LargeImageOps {

    /**
     * An int value, matching PlaneImage's int pixels from IntRaster.
     */
    public static void setPixelRow(PlaneImage image, int row, int value) {
        SmallImageOps.setPixelRow(image, row, value);
    }

    /**
     * Raw BufferImage: any subtype is accepted without its type argument.
     */
    public static void resetBuffer(BufferImage img) {
        SmallImageOps.resetBuffer(img);
    }

    /**
     * A long value, matching LongPlane's long pixels.
     */
    public static void setLongRow(LongPlane image, int row, long value) {
        SmallImageOps.setLongRow(image, row, value);
    }

    /**
     * Source comes first here, unlike copyFloatImage, whose first parameter is named image and
     * whose second is named source.
     */
    public static void copyBuffer(BufferImage source, BufferImage target) {
        SmallImageOps.copyBuffer(source, target);
    }

    /**
     * Takes a KernelImage, not a BufferImage as resetBuffer does.
     */
    public static void clearBuffer(KernelImage img) {
        SmallImageOps.clearBuffer(img);
    }

    /**
     * Source first, as in copyBuffer; both are KernelImage.
     */
    public static void copyPlaneData(KernelImage source, KernelImage target) {
        SmallImageOps.copyPlaneData(source, target);
    }

    public static void normalizeFloatImage(FloatImage image) {
        SmallImageOps.normalizeFloatImage(image);
    }

    /**
     * Same parameter type as invertLongImageValues, yet it reaches its own SmallImageOps method.
     */
    public static void invertLongImage(LongImage image) {
        SmallImageOps.invertLongImage(image);
    }

    public static void normalizeDoubleImage(DoubleImage image) {
        SmallImageOps.normalizeDoubleImage(image);
    }

    /**
     * Same signature as mixLongImagePair; each reaches its own SmallImageOps namesake.
     */
    public static void mixLongImages(LongImage image1, LongImage image2) {
        SmallImageOps.mixLongImages(image1, image2);
    }

    /**
     * Raw GenericImage, so the subtype's type argument is not checked.
     */
    public static void normalizeGenericImage(GenericImage image) {
        SmallImageOps.normalizeGenericImage(image);
    }

    /**
     * Both parameters are FloatPlane; mixFloatImagePair takes FloatImage.
     */
    public static void mixFloatImages(FloatPlane image1, FloatPlane image2) {
        SmallImageOps.mixFloatImages(image1, image2);
    }

    /**
     * Same parameter type as sharpenBufferImage; each forwards to its own namesake.
     */
    public static void sharpenBuffer(BufferImage image) {
        SmallImageOps.sharpenBuffer(image);
    }

    /**
     * Both parameters are DoublePlane; mixDoubleImagePair2 takes DoubleImage.
     */
    public static void mixDoubleImages(DoublePlane image1, DoublePlane image2) {
        SmallImageOps.mixDoubleImages(image1, image2);
    }

    /**
     * No sum argument, unlike equalizeFloatImage and its typed siblings.
     */
    public static void equalizeImage(KernelImage image) {
        SmallImageOps.equalizeImage(image);
    }

    /**
     * Both operands are ShortImage, whose pixels are shorts.
     */
    public static void mixShortImages(ShortImage image1, ShortImage image2) {
        SmallImageOps.mixShortImages(image1, image2);
    }

    public static void blurLongImage(LongImage image) {
        SmallImageOps.blurLongImage(image);
    }

    /**
     * Same signature as mixIntImagePair.
     */
    public static void mixIntImages(IntImage image1, IntImage image2) {
        SmallImageOps.mixIntImages(image1, image2);
    }

    public static void blurFloatImage(FloatImage image) {
        SmallImageOps.blurFloatImage(image);
    }

    /**
     * Same signature as mixPlaneImagePair.
     */
    public static void mixPlaneImages(PlaneImage image1, PlaneImage image2) {
        SmallImageOps.mixPlaneImages(image1, image2);
    }

    public static void blurDoubleImage(DoubleImage image) {
        SmallImageOps.blurDoubleImage(image);
    }

    /**
     * Same signature as mixLongImagePair2.
     */
    public static void mixLongPlanes(LongPlane image1, LongPlane image2) {
        SmallImageOps.mixLongPlanes(image1, image2);
    }

    /**
     * A raw GenericImage parameter, like blurGenericImage and resetGenericImage.
     */
    public static void sharpenGenericImage(GenericImage image) {
        SmallImageOps.sharpenGenericImage(image);
    }

    /**
     * A raw BufferImage and no sum argument.
     */
    public static void equalizeBuffer(BufferImage image) {
        SmallImageOps.equalizeBuffer(image);
    }

    /**
     * Same parameter type as sharpenKernelBuffer.
     */
    public static void sharpenKernelImage(KernelImage image) {
        SmallImageOps.sharpenKernelImage(image);
    }

    /**
     * Takes a LongImage, the same type as blurLongImage, not a LongPlane.
     */
    public static void blurLongPlane(LongImage image) {
        SmallImageOps.blurLongPlane(image);
    }

    /**
     * Source and target are both FloatImage; srcX, srcY, width and height pass through unchecked
     * here.
     */
    public static void applyFloatFilter(FloatImage source, FloatFilter filter, int srcX, int srcY,
            int width, int height, FloatImage target) {
        SmallImageOps.applyFloatFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * Same shape as applyFloatFilter, on DoubleImage and DoubleFilter.
     */
    public static void applyDoubleFilter(DoubleImage source, DoubleFilter filter, int srcX,
            int srcY, int width, int height, DoubleImage target) {
        SmallImageOps.applyDoubleFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * T extends GenericImage<T>, so source and target must be one subtype, and the filter reads
     * that subtype.
     */
    public static <T extends GenericImage<T>> void applyGenericFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        SmallImageOps.applyGenericFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * Same constraint as applyGenericFilter, over BufferImage.
     */
    public static <T extends BufferImage<T>> void applyBufferFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        SmallImageOps.applyBufferFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * A raw GenericFilter, so its type argument is unchecked against KernelImage.
     */
    public static void applyKernelFilter(KernelImage source, GenericFilter filter, int srcX,
            int srcY, int width, int height, KernelImage target) {
        SmallImageOps.applyKernelFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * LongFilter returns a long, matching LongImage's long pixels.
     */
    public static void applyLongFilter(LongImage source, LongFilter filter, int srcX, int srcY,
            int width, int height, LongImage target) {
        SmallImageOps.applyLongFilter(source, filter, srcX, srcY, width, height, target);
    }

    /**
     * img is a FloatImage and lineImg a FloatPlane; setFloatLineFromImage swaps the two types.
     */
    public static void setFloatLine(FloatImage img, int y, FloatPlane lineImg) {
        SmallImageOps.setFloatLine(img, y, lineImg);
    }

    /**
     * DoubleImage and DoublePlane, the reverse pair of setDoubleLineFromImage.
     */
    public static void setDoubleLine(DoubleImage img, int y, DoublePlane lineImg) {
        SmallImageOps.setDoubleLine(img, y, lineImg);
    }

    public static void setFloatLineFromImage(FloatPlane image, int y, FloatImage src) {
        SmallImageOps.setFloatLineFromImage(image, y, src);
    }

    /**
     * The pixel types differ: GenericImage holds ints, while the ShortImage lineImg holds shorts.
     */
    public static void setGenericLineFromShort(GenericImage img, int y, ShortImage lineImg) {
        SmallImageOps.setGenericLineFromShort(img, y, lineImg);
    }

    public static void setDoubleLineFromImage(DoublePlane image, int y, DoubleImage src) {
        SmallImageOps.setDoubleLineFromImage(image, y, src);
    }

    /**
     * BufferImage and IntImage both store ints as IntRaster subclasses.
     */
    public static void setBufferLineFromInt(BufferImage img, int y, IntImage lineImg) {
        SmallImageOps.setBufferLineFromInt(img, y, lineImg);
    }

    /**
     * The reverse of setGenericLineFromShort: a ShortImage with a GenericImage line.
     */
    public static void setShortLineFromGeneric(ShortImage img, int y, GenericImage lineImg) {
        SmallImageOps.setShortLineFromGeneric(img, y, lineImg);
    }

    /**
     * Both types are IntRaster subclasses; setPlaneLineFromKernel is the reverse pair.
     */
    public static void setKernelLineFromPlane(KernelImage img, int y, PlaneImage lineImg) {
        SmallImageOps.setKernelLineFromPlane(img, y, lineImg);
    }

    /**
     * The reverse pair of setBufferLineFromInt.
     */
    public static void setIntLineFromBuffer(IntImage img, int y, BufferImage lineImg) {
        SmallImageOps.setIntLineFromBuffer(img, y, lineImg);
    }

    /**
     * The reverse pair of setPlaneLineFromLong; both types are LongRaster.
     */
    public static void setLongLineFromPlane(LongImage img, int y, LongPlane lineImg) {
        SmallImageOps.setLongLineFromPlane(img, y, lineImg);
    }

    public static void setPlaneLineFromKernel(PlaneImage img, int y, KernelImage lineImg) {
        SmallImageOps.setPlaneLineFromKernel(img, y, lineImg);
    }

    public static void resetFloatImage(FloatImage image) {
        SmallImageOps.resetFloatImage(image);
    }

    public static void setPlaneLineFromLong(LongPlane img, int y, LongImage lineImg) {
        SmallImageOps.setPlaneLineFromLong(img, y, lineImg);
    }

    /**
     * The parameter named image comes first and source second; copyGenericImage puts source first.
     */
    public static void copyFloatImage(FloatImage image, FloatImage source) {
        SmallImageOps.copyFloatImage(image, source);
    }

    public static void resetDoubleImage(DoubleImage image) {
        SmallImageOps.resetDoubleImage(image);
    }

    /**
     * Same order as copyFloatImage: image, then source.
     */
    public static void copyDoubleImage(DoubleImage image, DoubleImage source) {
        SmallImageOps.copyDoubleImage(image, source);
    }

    public static void resetGenericImage(GenericImage image) {
        SmallImageOps.resetGenericImage(image);
    }

    /**
     * Source first, with raw GenericImage types.
     */
    public static void copyGenericImage(GenericImage source, GenericImage target) {
        SmallImageOps.copyGenericImage(source, target);
    }

    /**
     * Same parameter type as sharpenBuffer.
     */
    public static void sharpenBufferImage(BufferImage image) {
        SmallImageOps.sharpenBufferImage(image);
    }

    /**
     * Raw BufferImage operands, so mixing two different subtypes is not rejected at compile time.
     */
    public static void mixBufferImages(BufferImage image1, BufferImage image2) {
        SmallImageOps.mixBufferImages(image1, image2);
    }

    /**
     * sum is a float, matching FloatPlane's float pixels.
     */
    public static void equalizeFloatImage(FloatPlane image, float sum) {
        SmallImageOps.equalizeFloatImage(image, sum);
    }

    public static void sharpenKernelBuffer(KernelImage image) {
        SmallImageOps.sharpenKernelBuffer(image);
    }

    /**
     * The array is passed as it is, not copied here; a FloatPlane with a float[].
     */
    public static void setFloatArrayValues(FloatPlane image, float[] values) {
        SmallImageOps.setFloatArrayValues(image, values);
    }

    /**
     * Order is image, then source, as in copyFloatImage.
     */
    public static void copyKernelImage(KernelImage image, KernelImage source) {
        SmallImageOps.copyKernelImage(image, source);
    }

    /**
     * sum is a double, matching DoublePlane's pixels.
     */
    public static void equalizeDoubleImage(DoublePlane image, double sum) {
        SmallImageOps.equalizeDoubleImage(image, sum);
    }

    /**
     * Same parameter type as invertLongImage.
     */
    public static void invertLongImageValues(LongImage image) {
        SmallImageOps.invertLongImageValues(image);
    }

    public static void setDoubleArrayValues(DoublePlane image, double[] values) {
        SmallImageOps.setDoubleArrayValues(image, values);
    }

    /**
     * The second parameter is named image2; same types as mixLongImages.
     */
    public static void mixLongImagePair(LongImage image, LongImage image2) {
        SmallImageOps.mixLongImagePair(image, image2);
    }

    /**
     * sum is an int for a ShortImage, so it may exceed the short range.
     */
    public static void equalizeShortImage(ShortImage image, int sum) {
        SmallImageOps.equalizeShortImage(image, sum);
    }

    public static void copyFloatImagePair(FloatPlane image, FloatPlane source) {
        SmallImageOps.copyFloatImagePair(image, source);
    }

    /**
     * Takes an int[] although ShortImage pixels are shorts.
     */
    public static void setShortArrayValues(ShortImage image, int[] values) {
        SmallImageOps.setShortArrayValues(image, values);
    }

    public static void mixDoubleImagePair(DoublePlane image, DoublePlane image2) {
        SmallImageOps.mixDoubleImagePair(image, image2);
    }

    /**
     * sum is an int, as for equalizeShortImage.
     */
    public static void equalizeIntImage(IntImage image, int sum) {
        SmallImageOps.equalizeIntImage(image, sum);
    }

    /**
     * Order is image, then source; both are ShortImage.
     */
    public static void copyShortImagePair(ShortImage image, ShortImage source) {
        SmallImageOps.copyShortImagePair(image, source);
    }

    /**
     * An int[] matching IntImage's int pixels; setPlaneArrayValues takes the same array type.
     */
    public static void setIntArrayValues(IntImage image, int[] values) {
        SmallImageOps.setIntArrayValues(image, values);
    }

    public static void mixIntImagePair(IntImage image, IntImage image2) {
        SmallImageOps.mixIntImagePair(image, image2);
    }

    /**
     * No value argument, unlike setPixelRow on the same PlaneImage type.
     */
    public static void clearPlaneRow(PlaneImage image, int row) {
        SmallImageOps.clearPlaneRow(image, row);
    }

    public static void mixPlaneImagePair(PlaneImage image, PlaneImage image2) {
        SmallImageOps.mixPlaneImagePair(image, image2);
    }

    /**
     * An int[] for PlaneImage, whose IntRaster pixels are ints.
     */
    public static void setPlaneArrayValues(PlaneImage image, int[] values) {
        SmallImageOps.setPlaneArrayValues(image, values);
    }

    /**
     * Both parameters are LongPlane; mixLongPlanes has the same signature.
     */
    public static void mixLongImagePair2(LongPlane image, LongPlane image2) {
        SmallImageOps.mixLongImagePair2(image, image2);
    }

    /**
     * A long value, with no index or row argument.
     */
    public static void setLongPlaneValue(LongPlane image, long value) {
        SmallImageOps.setLongPlaneValue(image, value);
    }

    public static void sharpenFloatImage(FloatImage image) {
        SmallImageOps.sharpenFloatImage(image);
    }

    /**
     * A long[] for LongPlane's long pixels.
     */
    public static void setLongArrayValues(LongPlane image, long[] values) {
        SmallImageOps.setLongArrayValues(image, values);
    }

    /**
     * The second parameter is named source, though both are FloatImage operands.
     */
    public static void mixFloatImagePair(FloatImage image, FloatImage source) {
        SmallImageOps.mixFloatImagePair(image, source);
    }

    /**
     * A float value with an int index; the index passes through unchecked here.
     */
    public static void setFloatImageValue(FloatPlane image, int index, float value) {
        SmallImageOps.setFloatImageValue(image, index, value);
    }

    public static void sharpenDoubleImage(DoubleImage image) {
        SmallImageOps.sharpenDoubleImage(image);
    }

    /**
     * A double value with an int index, on a DoublePlane.
     */
    public static void setDoubleImageValue(DoublePlane image, int index, double value) {
        SmallImageOps.setDoubleImageValue(image, index, value);
    }

    /**
     * DoubleImage operands; mixDoubleImages takes DoublePlane.
     */
    public static void mixDoubleImagePair2(DoubleImage image, DoubleImage source) {
        SmallImageOps.mixDoubleImagePair2(image, source);
    }

    /**
     * An int value for a ShortImage, whose pixels are shorts.
     */
    public static void setShortImageValue(ShortImage image, int index, int value) {
        SmallImageOps.setShortImageValue(image, index, value);
    }

    /**
     * A raw GenericImage, like sharpenGenericImage.
     */
    public static void blurGenericImage(GenericImage image) {
        SmallImageOps.blurGenericImage(image);
    }

    /**
     * An int value for IntImage's int pixels.
     */
    public static void setIntImageValue(IntImage image, int index, int value) {
        SmallImageOps.setIntImageValue(image, index, value);
    }

    /**
     * Raw GenericImage operands, so any two subtypes compile together.
     */
    public static void mixGenericImagePair(GenericImage image, GenericImage image2) {
        SmallImageOps.mixGenericImagePair(image, image2);
    }
}
