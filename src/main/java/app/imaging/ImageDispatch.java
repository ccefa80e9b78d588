/*
 * Routes each image operation to one of two implementation classes that offer matching static
 * method names, passing every argument through unchanged. Every dispatching method is void. The
 * branching methods decide through isLargeImage, which multiplies a raster's width by its height
 * and hands the product to isLargeArea. That test needs both Platform.isAndroid() and an area at
 * or above the shared, mutable largeAreaThreshold. The measured raster is always the first
 * parameter, so the size of a second image never affects the route. The only state is the
 * threshold, so calls may come in any order, and a change to it applies to every later call.
 */
package app.imaging;

import imageops.LargeImageOps;
import imageops.SmallImageOps;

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
import image.Raster;
import image.ShortImage;

import platform.Platform;

import transform.Transforms.BorderMode;
import transform.Transforms.BufferTransform;
import transform.Transforms.DoubleTransform;
import transform.Transforms.FloatTransform;
import transform.Transforms.GenericTransform;
import transform.Transforms.KernelTransform;
import transform.Transforms.LongTransform;

/**
 * Dispatcher for image operations that selects the appropriate implementation
 * based on image size. Where a size check is made, images of at least
 * largeAreaThreshold pixels use LargeImageOps when Platform.isAndroid() holds;
 * all other images use SmallImageOps. Operations without a size check always
 * use SmallImageOps.
 */
public class ImageDispatch {

    /**
     * Pixel count at which an Android image starts going to LargeImageOps; the default 160_000 is
     * exactly a 400 by 400 image. The field is public, static and not final, so any caller may
     * change it at run time. It is read again on every call and never cached, so the next dispatch
     * already sees a new value. Set to 0, every Android image with a non-negative area counts as
     * large.
     */
    public static int largeAreaThreshold = 160_000;

    /**
     * Platform.isAndroid() is evaluated first and && short-circuits, so off Android the area is
     * never compared and the result is false for every input, including negative or huge areas. On
     * Android the comparison is inclusive: 160000 gives true and 159999 gives false. While the
     * threshold is positive, any negative area gives false.
     */
    public static boolean isLargeArea(int area) {
        return Platform.isAndroid() && area >= largeAreaThreshold;
    }

    /**
     * Width and height are multiplied as int before isLargeArea sees them, so the product wraps
     * past Integer.MAX_VALUE. For example, 50000 by 50000 is 2,500,000,000, which wraps to
     * -1,794,967,296 and is treated as small. A 400 by 399 image gives 159600, which is just below
     * the default threshold.
     */
    public static boolean isLargeImage(Raster img) {
        // Both fields are read before isLargeArea runs, so a null raster throws
        // NullPointerException even on platforms where Platform.isAndroid() returns false.
        return isLargeArea(img.width * img.height);
    }

    // --- fillRandomMask ---
    public static void fillRandomMask(MaskBuffer image, Random rand, int width, int height) {
        // width and height come in as separate arguments rather than being read from the image,
        // and no area test is made, so they cannot affect the route. The same Random instance is
        // handed on, so its state is shared with the caller.
        SmallImageOps.fillRandomMask(image, rand, width, height);
    }

    // --- setPixelRow ---
    public static void setPixelRow(PlaneImage image, int row, int value) {
        // Only the image's own width times height decides the route. row and value are not
        // inspected here, so a row outside the image reaches whichever implementation is chosen
        // unchanged.
        if (isLargeImage(image)) {
            // Reached only on Android when the area is at least largeAreaThreshold. For example, a
            // 640 by 480 image has 307200 pixels and comes here under the default threshold.
            LargeImageOps.setPixelRow(image, row, value);
        } else {
            // Taken on every non-Android platform whatever the size. On Android it is taken for
            // areas below the threshold, and for areas whose int product wrapped to a negative
            // value.
            SmallImageOps.setPixelRow(image, row, value);
        }
    }

    // --- applyGenericTransform ---
    public static void applyGenericTransform(GenericImage img, GenericTransform op, BorderMode mode) {
        // Transforms that take a BorderMode are never size-tested. Even a 4000 by 4000 image on
        // Android takes this path, with op and mode unchanged.
        SmallImageOps.applyGenericTransform(img, op, mode);
    }

    // --- resetBuffer ---
    public static void resetBuffer(BufferImage img) {
        // Because largeAreaThreshold is read again on each call, two resets of the same image can
        // take different paths if the threshold is changed between them.
        if (isLargeImage(img)) {
            LargeImageOps.resetBuffer(img);
        } else {
            SmallImageOps.resetBuffer(img);
        }
    }

    // --- fillRandomPlane ---
    public static void fillRandomPlane(PlaneImage image, Random rand, int width, int height) {
        // As with fillRandomMask, the explicit width and height are forwarded without being
        // compared here with the image's own dimensions.
        SmallImageOps.fillRandomPlane(image, rand, width, height);
    }

    // --- setLongRow ---
    public static void setLongRow(LongPlane image, int row, long value) {
        // The long value passes through without narrowing. The route depends only on the plane's
        // width times height, never on row.
        if (isLargeImage(image)) {
            LargeImageOps.setLongRow(image, row, value);
        } else {
            SmallImageOps.setLongRow(image, row, value);
        }
    }

    // --- applyBufferTransform ---
    public static void applyBufferTransform(BufferImage img, BufferTransform op, BorderMode mode) {
        // There is no size branch, so the BorderMode handling is whatever SmallImageOps does, for
        // images of any size.
        SmallImageOps.applyBufferTransform(img, op, mode);
    }

    // --- copyBuffer ---
    public static void copyBuffer(BufferImage source, BufferImage target) {
        // Only source is measured. Copying a 100 by 100 source (10000 pixels) into a 1000 by 1000
        // target still goes to SmallImageOps, because 10000 is below the threshold.
        if (isLargeImage(source)) {
            // The target's dimensions play no part in reaching this branch, so a small target can
            // arrive here alongside a large source.
            LargeImageOps.copyBuffer(source, target);
        } else {
            SmallImageOps.copyBuffer(source, target);
        }
    }

    // --- fillRandomRange ---
    public static void fillRandomRange(LongPlane image, Random rand, long min, long max) {
        // min and max reach SmallImageOps in the order given. They are not compared or swapped
        // here.
        SmallImageOps.fillRandomRange(image, rand, min, max);
    }

    // --- setFloatRow ---
    public static void setFloatRow(FloatImage image, float value, int row) {
        // The parameter order is value then row, unlike setPixelRow and setLongRow, which take row
        // then value. Both are passed on in the caller's order.
        SmallImageOps.setFloatRow(image, value, row);
    }

    // --- applyKernelTransform ---
    public static void applyKernelTransform(KernelImage img, KernelTransform op, BorderMode mode) {
        // There is no area test, so the kernel transform and its BorderMode go to SmallImageOps
        // for images of every size.
        SmallImageOps.applyKernelTransform(img, op, mode);
    }

    // --- clearBuffer ---
    public static void clearBuffer(KernelImage img) {
        // The parameter is a KernelImage, and isLargeImage accepts it as a Raster. The same width
        // times height rule therefore applies as for the buffer methods.
        if (isLargeImage(img)) {
            LargeImageOps.clearBuffer(img);
        } else {
            SmallImageOps.clearBuffer(img);
        }
    }

    // --- fillRandomTile ---
    public static void fillRandomTile(MaskPlane image, Random rand, int width, int height) {
        // The tile fill gets width and height from the caller and takes the unconditional
        // SmallImageOps route.
        SmallImageOps.fillRandomTile(image, rand, width, height);
    }

    // --- setFloatRect ---
    public static void setFloatRect(FloatImage image, float value, int x, int y, int w, int h) {
        // The rectangle x, y, w, h is neither clipped nor validated here. There is no size test,
        // so even a rectangle on a large image is filled by SmallImageOps.
        SmallImageOps.setFloatRect(image, value, x, y, w, h);
    }

    // --- applyLongTransform ---
    public static void applyLongTransform(LongImage img, LongTransform op, BorderMode mode) {
        // This has the same unconditional routing as the other BorderMode transforms.
        SmallImageOps.applyLongTransform(img, op, mode);
    }

    // --- copyPlaneData ---
    public static void copyPlaneData(KernelImage source, KernelImage target) {
        // As in copyBuffer, only source is measured, so the route ignores target's area entirely.
        if (isLargeImage(source)) {
            LargeImageOps.copyPlaneData(source, target);
        } else {
            SmallImageOps.copyPlaneData(source, target);
        }
    }

    // --- fillRandomBand ---
    public static void fillRandomBand(BandImage image, Random rand, int width, int height) {
        // The band fill takes the same explicit width and height pattern as fillRandomMask and
        // fillRandomPlane.
        SmallImageOps.fillRandomBand(image, rand, width, height);
    }

    // --- setDoubleRow ---
    public static void setDoubleRow(DoubleImage image, double value, int row) {
        // The order is value then row, matching setFloatRow. The double is forwarded unchanged.
        SmallImageOps.setDoubleRow(image, value, row);
    }

    // --- normalizeFloatImage ---
    public static void normalizeFloatImage(FloatImage image) {
        // This whole-image operation branches on area. The rectangle and row setters above do not
        // branch.
        if (isLargeImage(image)) {
            LargeImageOps.normalizeFloatImage(image);
        } else {
            SmallImageOps.normalizeFloatImage(image);
        }
    }

    // --- invertLongImage ---
    public static void invertLongImage(LongImage image) {
        // A single-image inversion measured on its only argument. Off Android it always reaches
        // SmallImageOps.
        if (isLargeImage(image)) {
            LargeImageOps.invertLongImage(image);
        } else {
            SmallImageOps.invertLongImage(image);
        }
    }

    // --- fillRandomBlock ---
    public static void fillRandomBlock(BlockImage image, Random rand, int width, int height) {
        // The block fill is forwarded with the caller's width and height, and no area test is
        // made.
        SmallImageOps.fillRandomBlock(image, rand, width, height);
    }

    // --- setDoubleRect ---
    public static void setDoubleRect(DoubleImage image, double value, int x, int y, int w, int h) {
        // value comes before the rectangle here, matching setFloatRect. The rectangle is passed on
        // unclipped.
        SmallImageOps.setDoubleRect(image, value, x, y, w, h);
    }

    // --- normalizeDoubleImage ---
    public static void normalizeDoubleImage(DoubleImage image) {
        // This is the double counterpart of normalizeFloatImage and uses the same area test on its
        // single argument.
        if (isLargeImage(image)) {
            LargeImageOps.normalizeDoubleImage(image);
        } else {
            SmallImageOps.normalizeDoubleImage(image);
        }
    }

    // --- mixLongImages ---
    public static void mixLongImages(LongImage image1, LongImage image2) {
        // Only image1 is measured. A large image2 paired with a small image1 goes to
        // SmallImageOps, and the reverse pairing goes to LargeImageOps on Android.
        if (isLargeImage(image1)) {
            LargeImageOps.mixLongImages(image1, image2);
        } else {
            SmallImageOps.mixLongImages(image1, image2);
        }
    }

    // --- convolveFloatRegion ---
    public static void convolveFloatRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, FloatImage source, FloatFilter filter, FloatImage target) {
        // Region convolution passes nine arguments in a fixed order: source corner, size,
        // destination corner, source, filter, target. There is no size branch. applyFloatFilter
        // orders its arguments differently and does branch.
        SmallImageOps.convolveFloatRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- setGenericRow ---
    public static void setGenericRow(GenericImage image, int row, int value) {
        // The order here is row then value, unlike setFloatRow. There is no area test.
        SmallImageOps.setGenericRow(image, row, value);
    }

    // --- normalizeGenericImage ---
    public static void normalizeGenericImage(GenericImage image) {
        // The generic normalization follows the same single-argument area rule as the float and
        // double versions.
        if (isLargeImage(image)) {
            LargeImageOps.normalizeGenericImage(image);
        } else {
            SmallImageOps.normalizeGenericImage(image);
        }
    }

    // --- mixFloatImages ---
    public static void mixFloatImages(FloatPlane image1, FloatPlane image2) {
        // image1 alone sets the route. image2 is forwarded in second position whatever its size.
        if (isLargeImage(image1)) {
            LargeImageOps.mixFloatImages(image1, image2);
        } else {
            SmallImageOps.mixFloatImages(image1, image2);
        }
    }

    // --- copyFloatRegion ---
    public static void copyFloatRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, FloatImage source, FloatImage target) {
        // The plain region copy has no filter and no size test. The coordinate order matches
        // convolveFloatRegion without the filter argument.
        SmallImageOps.copyFloatRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- setGenericRect ---
    public static void setGenericRect(GenericImage image, int x, int y,
            int w, int h, int value) {
        // value comes last here, after w and h, whereas setFloatRect and setDoubleRect put value
        // before x. Callers must match each method's own order.
        SmallImageOps.setGenericRect(image, x, y, w, h, value);
    }

    // --- sharpenBuffer ---
    public static void sharpenBuffer(BufferImage image) {
        // The buffer sharpen is measured on its only argument. See also sharpenBufferImage, which
        // has the same signature and the same routing.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenBuffer(image);
        } else {
            SmallImageOps.sharpenBuffer(image);
        }
    }

    // --- mixDoubleImages ---
    public static void mixDoubleImages(DoublePlane image1, DoublePlane image2) {
        // As in every mix method, the first plane is the one measured.
        if (isLargeImage(image1)) {
            LargeImageOps.mixDoubleImages(image1, image2);
        } else {
            SmallImageOps.mixDoubleImages(image1, image2);
        }
    }

    // --- convolveDoubleRegion ---
    public static void convolveDoubleRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, DoubleImage source, DoubleFilter filter, DoubleImage target) {
        // The double region convolution always goes to SmallImageOps, whatever the image
        // dimensions.
        SmallImageOps.convolveDoubleRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- setBufferRow ---
    public static void setBufferRow(BufferImage image, int row, int value) {
        // A row setter for buffers with row then value order and no area test.
        SmallImageOps.setBufferRow(image, row, value);
    }

    // --- equalizeImage ---
    public static void equalizeImage(KernelImage image) {
        // The KernelImage equalization branches on width times height of its single argument.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeImage(image);
        } else {
            SmallImageOps.equalizeImage(image);
        }
    }

    // --- mixShortImages ---
    public static void mixShortImages(ShortImage image1, ShortImage image2) {
        // Short images are measured on image1 only.
        if (isLargeImage(image1)) {
            LargeImageOps.mixShortImages(image1, image2);
        } else {
            SmallImageOps.mixShortImages(image1, image2);
        }
    }

    // --- copyDoubleRegion ---
    public static void copyDoubleRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, DoubleImage source, DoubleImage target) {
        // The argument layout is the same as copyFloatRegion. It is forwarded without a size test.
        SmallImageOps.copyDoubleRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- setBufferRect ---
    public static void setBufferRect(BufferImage image, int x, int y, int w, int h, int value) {
        // value comes last, as in setGenericRect. The rectangle is not clipped here.
        SmallImageOps.setBufferRect(image, x, y, w, h, value);
    }

    // --- blurLongImage ---
    public static void blurLongImage(LongImage image) {
        // A single-argument blur with the standard area test.
        if (isLargeImage(image)) {
            LargeImageOps.blurLongImage(image);
        } else {
            SmallImageOps.blurLongImage(image);
        }
    }

    // --- mixIntImages ---
    public static void mixIntImages(IntImage image1, IntImage image2) {
        // The int mix follows the first-argument rule shared by all mix methods.
        if (isLargeImage(image1)) {
            LargeImageOps.mixIntImages(image1, image2);
        } else {
            SmallImageOps.mixIntImages(image1, image2);
        }
    }

    // --- convolveGenericRegion ---
    public static <F extends GenericImage<F>> void convolveGenericRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, F source, GenericFilter<F> filter,
            GenericImage target) {
        // The type bound ties source and filter to the same F, while target is a raw GenericImage
        // and may be a different GenericImage type. No size test is made.
        SmallImageOps.convolveGenericRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- setKernelRow ---
    public static void setKernelRow(KernelImage image, int row, int value) {
        // A kernel row setter with row then value order that is always forwarded to SmallImageOps.
        SmallImageOps.setKernelRow(image, row, value);
    }

    // --- blurFloatImage ---
    public static void blurFloatImage(FloatImage image) {
        // The float blur branches like the long and double blurs.
        if (isLargeImage(image)) {
            LargeImageOps.blurFloatImage(image);
        } else {
            SmallImageOps.blurFloatImage(image);
        }
    }

    // --- mixPlaneImages ---
    public static void mixPlaneImages(PlaneImage image1, PlaneImage image2) {
        // Plane images are mixed with only image1 measured.
        if (isLargeImage(image1)) {
            LargeImageOps.mixPlaneImages(image1, image2);
        } else {
            SmallImageOps.mixPlaneImages(image1, image2);
        }
    }

    // --- copyGenericRegion ---
    public static void copyGenericRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, GenericImage source, GenericImage target) {
        // Generic region copy takes raw source and target types, with no bound tying them
        // together, and has no size test.
        SmallImageOps.copyGenericRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- setKernelRect ---
    public static void setKernelRect(KernelImage image, int x, int y, int w, int h, int value) {
        // value is last, after the rectangle, as with the generic and buffer rectangle setters.
        SmallImageOps.setKernelRect(image, x, y, w, h, value);
    }

    // --- blurDoubleImage ---
    public static void blurDoubleImage(DoubleImage image) {
        // The double blur uses the same area rule as blurFloatImage.
        if (isLargeImage(image)) {
            LargeImageOps.blurDoubleImage(image);
        } else {
            SmallImageOps.blurDoubleImage(image);
        }
    }

    // --- mixLongPlanes ---
    public static void mixLongPlanes(LongPlane image1, LongPlane image2) {
        // The first LongPlane is measured and the second is forwarded as is.
        if (isLargeImage(image1)) {
            LargeImageOps.mixLongPlanes(image1, image2);
        } else {
            SmallImageOps.mixLongPlanes(image1, image2);
        }
    }

    // --- convolveBufferRegion ---
    public static <T extends BufferImage<T>> void convolveBufferRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, T source, GenericFilter<T> filter,
            BufferImage target) {
        // This mirrors convolveGenericRegion: source and filter share T, and target is a raw
        // BufferImage.
        SmallImageOps.convolveBufferRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- setLongValueRow ---
    public static void setLongValueRow(LongImage image, long value, int row) {
        // The order is value then row here, whereas setLongRow takes row then value. This one is
        // also never size-tested.
        SmallImageOps.setLongValueRow(image, value, row);
    }

    // --- sharpenGenericImage ---
    public static void sharpenGenericImage(GenericImage image) {
        // The generic sharpen is measured on its single image.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenGenericImage(image);
        } else {
            SmallImageOps.sharpenGenericImage(image);
        }
    }

    // --- copyBufferRegion ---
    public static void copyBufferRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, BufferImage source, BufferImage target) {
        // Buffer region copy, always routed to SmallImageOps.
        SmallImageOps.copyBufferRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- setLongValueRect ---
    public static void setLongValueRect(LongImage image, long value, int x, int y, int w, int h) {
        // value comes before the rectangle here, unlike setBufferRect.
        SmallImageOps.setLongValueRect(image, value, x, y, w, h);
    }

    // --- equalizeBuffer ---
    public static void equalizeBuffer(BufferImage image) {
        // Buffer equalization branches on the area of its only argument.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeBuffer(image);
        } else {
            SmallImageOps.equalizeBuffer(image);
        }
    }

    // --- convolveKernelRegion ---
    public static void convolveKernelRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, KernelImage source,
            GenericFilter filter, KernelImage target) {
        // filter is a raw GenericFilter, so its type is not tied to KernelImage at compile time.
        // No size test is made.
        SmallImageOps.convolveKernelRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- fillRandomFloatRange ---
    public static void fillRandomFloatRange(FloatImage image, Random rand,
            double width, double height, float min, float max) {
        // width and height are doubles here, unlike the int pair in fillRandomMask. They reach
        // SmallImageOps unconverted, together with the float min and max.
        SmallImageOps.fillRandomFloatRange(image, rand, width, height, min, max);
    }

    // --- sharpenKernelImage ---
    public static void sharpenKernelImage(KernelImage image) {
        // The kernel sharpen is measured on its only argument. See also sharpenKernelBuffer, which
        // has the same signature and routing.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenKernelImage(image);
        } else {
            SmallImageOps.sharpenKernelImage(image);
        }
    }

    // --- copyKernelRegion ---
    public static void copyKernelRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, KernelImage source, KernelImage target) {
        // Kernel region copy with the shared coordinate layout and no area test.
        SmallImageOps.copyKernelRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomDoubleRange ---
    public static void fillRandomDoubleRange(DoubleImage image, Random rand,
            double width, double height, double min, double max) {
        // This is the double counterpart of fillRandomFloatRange, with the same double width and
        // height.
        SmallImageOps.fillRandomDoubleRange(image, rand, width, height, min, max);
    }

    // --- blurLongPlane ---
    public static void blurLongPlane(LongImage image) {
        // The parameter is a LongImage, measured like blurLongImage, and it is forwarded to the
        // methods named blurLongPlane.
        if (isLargeImage(image)) {
            LargeImageOps.blurLongPlane(image);
        } else {
            SmallImageOps.blurLongPlane(image);
        }
    }

    // --- convolveLongRegion ---
    public static void convolveLongRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, LongImage source, LongFilter filter,
            LongImage target) {
        // The long region convolution is always forwarded to SmallImageOps.
        SmallImageOps.convolveLongRegion(srcX, srcY, width, height, dstX, dstY, source, filter, target);
    }

    // --- fillRandomGenericRange ---
    public static void fillRandomGenericRange(GenericImage image,
            Random rand, double width, double height, int min, int max) {
        // The generic range fill has int min and max and double width and height.
        SmallImageOps.fillRandomGenericRange(image, rand, width, height, min, max);
    }

    // --- applyFloatFilter ---
    public static void applyFloatFilter(FloatImage source, FloatFilter filter,
            int srcX, int srcY, int width, int height, FloatImage target) {
        // Unlike convolveFloatRegion, this filter call is size-tested on source. No destination
        // corner is passed, and target's area never affects the route.
        if (isLargeImage(source)) {
            LargeImageOps.applyFloatFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyFloatFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyLongRegion ---
    public static void copyLongRegion(int srcX, int srcY,
            int width, int height, int dstX, int dstY, LongImage source, LongImage target) {
        // Long region copy with no size branch.
        SmallImageOps.copyLongRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomBufferRange ---
    public static void fillRandomBufferRange(BufferImage image,
            Random rand, double width, double height, int min, int max) {
        // The buffer range fill follows the same argument shape as fillRandomGenericRange.
        SmallImageOps.fillRandomBufferRange(image, rand, width, height, min, max);
    }

    // --- applyDoubleFilter ---
    public static void applyDoubleFilter(DoubleImage source, DoubleFilter filter,
            int srcX, int srcY, int width, int height, DoubleImage target) {
        // The double filter is measured on source, with the same argument order as
        // applyFloatFilter.
        if (isLargeImage(source)) {
            LargeImageOps.applyDoubleFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyDoubleFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyFloatRegionPair ---
    public static void copyFloatRegionPair(int srcX, int srcY, int width, int height,
            int dstX, int dstY, FloatPlane source, FloatPlane target) {
        // FloatPlane region copy with the shared coordinate layout, always routed to
        // SmallImageOps.
        SmallImageOps.copyFloatRegionPair(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomKernelRange ---
    public static void fillRandomKernelRange(KernelImage image,
            Random rand, double width, double height, int min, int max) {
        // The kernel range fill forwards double width and height and int bounds.
        SmallImageOps.fillRandomKernelRange(image, rand, width, height, min, max);
    }

    // --- applyGenericFilter ---
    public static <T extends GenericImage<T>> void applyGenericFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        // source and target share the type T here, unlike convolveGenericRegion, where target is
        // raw. Only source's area is measured.
        if (isLargeImage(source)) {
            LargeImageOps.applyGenericFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyGenericFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyDoubleRegionPair ---
    public static void copyDoubleRegionPair(int srcX, int srcY, int width, int height,
            int dstX, int dstY, DoublePlane source, DoublePlane target) {
        // DoublePlane region copy, forwarded unchanged.
        SmallImageOps.copyDoubleRegionPair(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomLongRange ---
    public static void fillRandomLongRange(LongImage image, Random rand,
            double width, double height, long min, long max) {
        // long bounds are forwarded alongside double width and height.
        SmallImageOps.fillRandomLongRange(image, rand, width, height, min, max);
    }

    // --- applyBufferFilter ---
    public static <T extends BufferImage<T>> void applyBufferFilter(T source,
            GenericFilter<T> filter, int srcX, int srcY, int width, int height, T target) {
        // The buffer form of applyGenericFilter uses the same T binding and source-only
        // measurement.
        if (isLargeImage(source)) {
            LargeImageOps.applyBufferFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyBufferFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyShortRegion ---
    public static void copyShortRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, ShortImage source, ShortImage target) {
        // Short region copy with no area test.
        SmallImageOps.copyShortRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomFloatRange2 ---
    public static void fillRandomFloatRange2(FloatPlane image, Random rand,
            double width, double height, float min, float max) {
        // The FloatPlane variant of fillRandomFloatRange is forwarded with the same argument
        // order.
        SmallImageOps.fillRandomFloatRange2(image, rand, width, height, min, max);
    }

    // --- applyKernelFilter ---
    public static void applyKernelFilter(KernelImage source, GenericFilter filter,
            int srcX, int srcY, int width, int height, KernelImage target) {
        // filter is a raw GenericFilter. The route follows source's width times height.
        if (isLargeImage(source)) {
            LargeImageOps.applyKernelFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyKernelFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyIntRegion ---
    public static void copyIntRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, IntImage source, IntImage target) {
        // Int region copy, always routed to SmallImageOps.
        SmallImageOps.copyIntRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomDoubleRange2 ---
    public static void fillRandomDoubleRange2(DoublePlane image, Random rand,
            double width, double height, double min, double max) {
        // The DoublePlane variant of fillRandomDoubleRange.
        SmallImageOps.fillRandomDoubleRange2(image, rand, width, height, min, max);
    }

    // --- applyLongFilter ---
    public static void applyLongFilter(LongImage source, LongFilter filter,
            int srcX, int srcY, int width, int height, LongImage target) {
        // The long filter follows the same source-measured branch as the float and double filters.
        if (isLargeImage(source)) {
            LargeImageOps.applyLongFilter(source, filter, srcX, srcY, width, height, target);
        } else {
            SmallImageOps.applyLongFilter(source, filter, srcX, srcY, width, height, target);
        }
    }

    // --- copyPlaneRegion ---
    public static void copyPlaneRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, PlaneImage source, PlaneImage target) {
        // Plane region copy with the shared coordinate layout.
        SmallImageOps.copyPlaneRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomShortRange ---
    public static void fillRandomShortRange(ShortImage image, Random rand,
            double width, double height, int min, int max) {
        // The short range fill has int bounds and double width and height.
        SmallImageOps.fillRandomShortRange(image, rand, width, height, min, max);
    }

    // --- setFloatLine ---
    public static void setFloatLine(FloatImage img, int y, FloatPlane lineImg) {
        // img is measured and lineImg is not. y is forwarded without a range check here.
        if (isLargeImage(img)) {
            LargeImageOps.setFloatLine(img, y, lineImg);
        } else {
            SmallImageOps.setFloatLine(img, y, lineImg);
        }
    }

    // --- copyLongPlaneRegion ---
    public static void copyLongPlaneRegion(int srcX, int srcY, int width, int height,
            int dstX, int dstY, LongPlane source, LongPlane target) {
        // LongPlane region copy with no size test.
        SmallImageOps.copyLongPlaneRegion(srcX, srcY, width, height, dstX, dstY, source, target);
    }

    // --- fillRandomIntRange ---
    public static void fillRandomIntRange(IntImage image, Random rand,
            double width, double height, int min, int max) {
        // The int range fill follows the same argument shape as the short one.
        SmallImageOps.fillRandomIntRange(image, rand, width, height, min, max);
    }

    // --- setDoubleLine ---
    public static void setDoubleLine(DoubleImage img, int y, DoublePlane lineImg) {
        // This is the double counterpart of setFloatLine. The route is chosen by img, and the line
        // source's size is ignored.
        if (isLargeImage(img)) {
            LargeImageOps.setDoubleLine(img, y, lineImg);
        } else {
            SmallImageOps.setDoubleLine(img, y, lineImg);
        }
    }

    // --- setFloatLineFromImage ---
    public static void setFloatLineFromImage(FloatPlane image, int y, FloatImage src) {
        // Here the FloatPlane comes first and is the one measured, while the FloatImage src is
        // not. This is the opposite of setFloatLine, where the FloatImage is measured.
        if (isLargeImage(image)) {
            LargeImageOps.setFloatLineFromImage(image, y, src);
        } else {
            SmallImageOps.setFloatLineFromImage(image, y, src);
        }
    }

    // --- fillRandomPlaneRange ---
    public static void fillRandomPlaneRange(PlaneImage image, Random rand,
            double width, double height, int min, int max) {
        // The plane range fill forwards int bounds with double width and height.
        SmallImageOps.fillRandomPlaneRange(image, rand, width, height, min, max);
    }

    // --- setGenericLineFromShort ---
    public static void setGenericLineFromShort(GenericImage img,
            int y, ShortImage lineImg) {
        // The generic target img sets the route, and the ShortImage line source is not measured.
        if (isLargeImage(img)) {
            LargeImageOps.setGenericLineFromShort(img, y, lineImg);
        } else {
            SmallImageOps.setGenericLineFromShort(img, y, lineImg);
        }
    }

    // --- setDoubleLineFromImage ---
    public static void setDoubleLineFromImage(DoublePlane image, int y, DoubleImage src) {
        // The DoublePlane comes first and is measured, mirroring setFloatLineFromImage.
        if (isLargeImage(image)) {
            LargeImageOps.setDoubleLineFromImage(image, y, src);
        } else {
            SmallImageOps.setDoubleLineFromImage(image, y, src);
        }
    }

    // --- fillRandomLongPlane ---
    public static void fillRandomLongPlane(LongPlane image, Random rand,
            double width, double height, long min, long max) {
        // The LongPlane fill with long bounds is forwarded unchanged.
        SmallImageOps.fillRandomLongPlane(image, rand, width, height, min, max);
    }

    // --- setBufferLineFromInt ---
    public static void setBufferLineFromInt(BufferImage img,
            int y, IntImage lineImg) {
        // The buffer target decides the route, and the IntImage line is passed along unmeasured.
        if (isLargeImage(img)) {
            LargeImageOps.setBufferLineFromInt(img, y, lineImg);
        } else {
            SmallImageOps.setBufferLineFromInt(img, y, lineImg);
        }
    }

    // --- fillRandomScaled ---
    public static void fillRandomScaled(FloatImage image, Random rand, double scale,
            float offset, float maxVal) {
        // scale is a double while offset and maxVal are floats. All three go to SmallImageOps as
        // given.
        SmallImageOps.fillRandomScaled(image, rand, scale, offset, maxVal);
    }

    // --- setShortLineFromGeneric ---
    public static void setShortLineFromGeneric(ShortImage img,
            int y, GenericImage lineImg) {
        // The ShortImage target is measured, and the generic line source is not.
        if (isLargeImage(img)) {
            LargeImageOps.setShortLineFromGeneric(img, y, lineImg);
        } else {
            SmallImageOps.setShortLineFromGeneric(img, y, lineImg);
        }
    }

    // --- scaleFloatRegion ---
    public static void scaleFloatRegion(FloatImage image, float scale,
            int x, int y, int width, int height) {
        // The scale factor comes before the region here, and the region is not clipped.
        SmallImageOps.scaleFloatRegion(image, scale, x, y, width, height);
    }

    // --- setKernelLineFromPlane ---
    public static void setKernelLineFromPlane(KernelImage img,
            int y, PlaneImage lineImg) {
        // The kernel target img decides, and the PlaneImage line source is forwarded.
        if (isLargeImage(img)) {
            LargeImageOps.setKernelLineFromPlane(img, y, lineImg);
        } else {
            SmallImageOps.setKernelLineFromPlane(img, y, lineImg);
        }
    }

    // --- fillRandomDoubleTriple ---
    public static void fillRandomDoubleTriple(DoubleImage image, Random rand,
            double width, double height, double scale) {
        // The triple fill takes double width, height and scale, with no size test.
        SmallImageOps.fillRandomDoubleTriple(image, rand, width, height, scale);
    }

    // --- setIntLineFromBuffer ---
    public static void setIntLineFromBuffer(IntImage img,
            int y, BufferImage lineImg) {
        // The IntImage target is measured, and the BufferImage line source is not.
        if (isLargeImage(img)) {
            LargeImageOps.setIntLineFromBuffer(img, y, lineImg);
        } else {
            SmallImageOps.setIntLineFromBuffer(img, y, lineImg);
        }
    }

    // --- scaleDoubleRegion ---
    public static void scaleDoubleRegion(DoubleImage image, double scale,
            int x, int y, int width, int height) {
        // This is the double counterpart of scaleFloatRegion, with the same argument order.
        SmallImageOps.scaleDoubleRegion(image, scale, x, y, width, height);
    }

    // --- setLongLineFromPlane ---
    public static void setLongLineFromPlane(LongImage img,
            int y, LongPlane lineImg) {
        // The LongImage target sets the route, and the LongPlane line is forwarded.
        if (isLargeImage(img)) {
            LargeImageOps.setLongLineFromPlane(img, y, lineImg);
        } else {
            SmallImageOps.setLongLineFromPlane(img, y, lineImg);
        }
    }

    // --- fillRandomLabelRange ---
    public static void fillRandomLabelRange(LabelImage image, Random rand, double density, int width, int height) {
        // density precedes int width and height here, unlike the range fills, which put double
        // width and height first.
        SmallImageOps.fillRandomLabelRange(image, rand, density, width, height);
    }

    // --- setPlaneLineFromKernel ---
    public static void setPlaneLineFromKernel(PlaneImage img,
            int y, KernelImage lineImg) {
        // The PlaneImage target is measured, and the KernelImage line source is not.
        if (isLargeImage(img)) {
            LargeImageOps.setPlaneLineFromKernel(img, y, lineImg);
        } else {
            SmallImageOps.setPlaneLineFromKernel(img, y, lineImg);
        }
    }

    // --- transformGenericRegion ---
    public static void transformGenericRegion(
            GenericImage image, int x, int y, int width, int height, int diff) {
        // diff comes last, after the region. It is forwarded without a size test.
        SmallImageOps.transformGenericRegion(image, x, y, width, height, diff);
    }

    // --- resetFloatImage ---
    public static void resetFloatImage(FloatImage image) {
        // The float reset branches on area, whereas scaleFloatImage and setFloatRow never do.
        if (isLargeImage(image)) {
            LargeImageOps.resetFloatImage(image);
        } else {
            SmallImageOps.resetFloatImage(image);
        }
    }

    // --- fillRandomKernelPatch ---
    public static void fillRandomKernelPatch(KernelImage image, Random rand, double density, int width, int height) {
        // The kernel patch fill has density first, then int width and height.
        SmallImageOps.fillRandomKernelPatch(image, rand, density, width, height);
    }

    // --- setPlaneLineFromLong ---
    public static void setPlaneLineFromLong(LongPlane img,
            int y, LongImage lineImg) {
        // The LongPlane target is measured, mirroring setLongLineFromPlane with the roles swapped.
        if (isLargeImage(img)) {
            LargeImageOps.setPlaneLineFromLong(img, y, lineImg);
        } else {
            SmallImageOps.setPlaneLineFromLong(img, y, lineImg);
        }
    }

    // --- transformBufferRegion ---
    public static void transformBufferRegion(
            BufferImage image, int x, int y, int width, int height, int diff) {
        // The buffer region transform has diff last and is always routed to SmallImageOps.
        SmallImageOps.transformBufferRegion(image, x, y, width, height, diff);
    }

    // --- copyFloatImage ---
    public static void copyFloatImage(FloatImage image, FloatImage source) {
        // The first parameter, image, is measured rather than source. copyGenericImage also
        // measures its first parameter, but there that parameter is named source.
        if (isLargeImage(image)) {
            LargeImageOps.copyFloatImage(image, source);
        } else {
            SmallImageOps.copyFloatImage(image, source);
        }
    }

    // --- fillRandomLongPatch ---
    public static void fillRandomLongPatch(LongImage image, Random rand, double density, long min, long max) {
        // density is followed by long min and max, and no width or height is passed.
        SmallImageOps.fillRandomLongPatch(image, rand, density, min, max);
    }

    // --- scaleFloatImage ---
    public static void scaleFloatImage(FloatImage image, float scale) {
        // Whole-image scaling has no size branch, unlike normalizeFloatImage and resetFloatImage.
        SmallImageOps.scaleFloatImage(image, scale);
    }

    // --- transformKernelRegion ---
    public static void transformKernelRegion(
            KernelImage image, int x, int y, int width, int height, int diff) {
        // The kernel region transform has diff last and no area test.
        SmallImageOps.transformKernelRegion(image, x, y, width, height, diff);
    }

    // --- resetDoubleImage ---
    public static void resetDoubleImage(DoubleImage image) {
        // The double reset follows the same area rule as resetFloatImage.
        if (isLargeImage(image)) {
            LargeImageOps.resetDoubleImage(image);
        } else {
            SmallImageOps.resetDoubleImage(image);
        }
    }

    // --- fillRandomMaskPatch ---
    public static void fillRandomMaskPatch(MaskImage image, Random rand, double density, int width, int height) {
        // The mask patch fill has density, then int width and height.
        SmallImageOps.fillRandomMaskPatch(image, rand, density, width, height);
    }

    // --- scaleDoubleImage ---
    public static void scaleDoubleImage(DoubleImage image, double scale) {
        // This is the double counterpart of scaleFloatImage, again without a branch.
        SmallImageOps.scaleDoubleImage(image, scale);
    }

    // --- transformLongRegion ---
    public static void transformLongRegion(LongImage image, long value, int x, int y, int width, int height) {
        // value comes before the region here, whereas the generic and buffer region transforms put
        // diff last.
        SmallImageOps.transformLongRegion(image, value, x, y, width, height);
    }

    // --- copyDoubleImage ---
    public static void copyDoubleImage(DoubleImage image, DoubleImage source) {
        // The first parameter, image, is measured and source is not, as in copyFloatImage.
        if (isLargeImage(image)) {
            LargeImageOps.copyDoubleImage(image, source);
        } else {
            SmallImageOps.copyDoubleImage(image, source);
        }
    }

    // --- fillRandomIndexPatch ---
    public static void fillRandomIndexPatch(IndexImage image, Random rand, double density, int width, int height) {
        // The index patch fill has the same density, width and height layout.
        SmallImageOps.fillRandomIndexPatch(image, rand, density, width, height);
    }

    // --- clearGenericRow ---
    public static void clearGenericRow(GenericImage image, int row) {
        // A row clear with no area test. clearPlaneRow, by contrast, branches.
        SmallImageOps.clearGenericRow(image, row);
    }

    // --- transformFloatRegion ---
    public static void transformFloatRegion(FloatPlane image, float min, int x, int y, int w, int h) {
        // min is placed before the region and forwarded unchanged.
        SmallImageOps.transformFloatRegion(image, min, x, y, w, h);
    }

    // --- resetGenericImage ---
    public static void resetGenericImage(GenericImage image) {
        // The generic reset is measured on its single argument.
        if (isLargeImage(image)) {
            LargeImageOps.resetGenericImage(image);
        } else {
            SmallImageOps.resetGenericImage(image);
        }
    }

    // --- fillRandomCountPatch ---
    public static void fillRandomCountPatch(CountImage image, Random rand, double density, int width, int height) {
        // The count patch fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomCountPatch(image, rand, density, width, height);
    }

    // --- clearBufferRow ---
    public static void clearBufferRow(BufferImage image, int row) {
        // The buffer row clear follows the same unconditional routing as clearGenericRow.
        SmallImageOps.clearBufferRow(image, row);
    }

    // --- transformDoubleRegion ---
    public static void transformDoubleRegion(DoublePlane image, double min, int x, int y, int w, int h) {
        // This is the double counterpart of transformFloatRegion.
        SmallImageOps.transformDoubleRegion(image, min, x, y, w, h);
    }

    // --- copyGenericImage ---
    public static void copyGenericImage(GenericImage source, GenericImage target) {
        // Here the first parameter is named source and is the one measured, so target's size never
        // matters.
        if (isLargeImage(source)) {
            LargeImageOps.copyGenericImage(source, target);
        } else {
            SmallImageOps.copyGenericImage(source, target);
        }
    }

    // --- fillRandomFloatScaled ---
    public static void fillRandomFloatScaled(FloatPlane image, Random rand, double scale, float offset, float maxVal) {
        // The FloatPlane variant of fillRandomScaled, with the same argument order.
        SmallImageOps.fillRandomFloatScaled(image, rand, scale, offset, maxVal);
    }

    // --- clearKernelRow ---
    public static void clearKernelRow(KernelImage image, int i) {
        // The row index is forwarded unchanged, without a size test.
        SmallImageOps.clearKernelRow(image, i);
    }

    // --- transformShortRegion ---
    public static void transformShortRegion(ShortImage image,
            int x, int y, int width, int height, int diff) {
        // The short region transform has diff last.
        SmallImageOps.transformShortRegion(image, x, y, width, height, diff);
    }

    // --- sharpenBufferImage ---
    public static void sharpenBufferImage(BufferImage image) {
        // Same signature and routing as sharpenBuffer. Both measure their only BufferImage.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenBufferImage(image);
        } else {
            SmallImageOps.sharpenBufferImage(image);
        }
    }

    // --- fillRandomIntTriple ---
    public static void fillRandomIntTriple(DoublePlane image, Random rand, double width, double height, double scale) {
        // The parameter is a DoublePlane and is forwarded to the methods named
        // fillRandomIntTriple, with double width, height and scale.
        SmallImageOps.fillRandomIntTriple(image, rand, width, height, scale);
    }

    // --- setLongImageValue ---
    public static void setLongImageValue(LongImage image, long value) {
        // Setting a whole LongImage is never size-tested, while setLongPlaneValue on a LongPlane
        // is.
        SmallImageOps.setLongImageValue(image, value);
    }

    // --- transformIntRegion ---
    public static void transformIntRegion(IntImage image,
            int x, int y, int width, int height, int diff) {
        // The int region transform has diff last.
        SmallImageOps.transformIntRegion(image, x, y, width, height, diff);
    }

    // --- mixBufferImages ---
    public static void mixBufferImages(BufferImage image1, BufferImage image2) {
        // image1 alone decides the route for buffer mixing.
        if (isLargeImage(image1)) {
            LargeImageOps.mixBufferImages(image1, image2);
        } else {
            SmallImageOps.mixBufferImages(image1, image2);
        }
    }

    // --- fillRandomMaskBufferPatch ---
    public static void fillRandomMaskBufferPatch(MaskBuffer image, Random rand, double density, int width, int height) {
        // The MaskBuffer patch fill has density first.
        SmallImageOps.fillRandomMaskBufferPatch(image, rand, density, width, height);
    }

    // --- equalizeFloatImage ---
    public static void equalizeFloatImage(FloatPlane image, float sum) {
        // sum is forwarded untouched. The route depends only on the plane's area, not on sum.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeFloatImage(image, sum);
        } else {
            SmallImageOps.equalizeFloatImage(image, sum);
        }
    }

    // --- transformPlaneRegion ---
    public static void transformPlaneRegion(PlaneImage image,
            int x, int y, int width, int height, int diff) {
        // The plane region transform has diff last and no branch.
        SmallImageOps.transformPlaneRegion(image, x, y, width, height, diff);
    }

    // --- sharpenKernelBuffer ---
    public static void sharpenKernelBuffer(KernelImage image) {
        // Same signature and routing as sharpenKernelImage.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenKernelBuffer(image);
        } else {
            SmallImageOps.sharpenKernelBuffer(image);
        }
    }

    // --- fillRandomPlanePatch ---
    public static void fillRandomPlanePatch(PlaneImage image, Random rand, double density, int width, int height) {
        // The plane patch fill has density, then int width and height.
        SmallImageOps.fillRandomPlanePatch(image, rand, density, width, height);
    }

    // --- setFloatArrayValues ---
    public static void setFloatArrayValues(FloatPlane image, float[] values) {
        // The values array reference is passed on as is, and its length is not compared with the
        // plane's area here. The route follows the plane's dimensions, not values.length.
        if (isLargeImage(image)) {
            LargeImageOps.setFloatArrayValues(image, values);
        } else {
            SmallImageOps.setFloatArrayValues(image, values);
        }
    }

    // --- transformLongPlaneRegion ---
    public static void transformLongPlaneRegion(LongPlane image, long diff, int x, int y, int width, int height) {
        // diff comes before the region here, as value does in transformLongRegion.
        SmallImageOps.transformLongPlaneRegion(image, diff, x, y, width, height);
    }

    // --- copyKernelImage ---
    public static void copyKernelImage(KernelImage image, KernelImage source) {
        // The first parameter, image, is measured and source is not.
        if (isLargeImage(image)) {
            LargeImageOps.copyKernelImage(image, source);
        } else {
            SmallImageOps.copyKernelImage(image, source);
        }
    }

    // --- fillRandomLongPlanePatch ---
    public static void fillRandomLongPlanePatch(LongPlane image, Random rand, double density, long min, long max) {
        // The LongPlane patch fill has density and long bounds.
        SmallImageOps.fillRandomLongPlanePatch(image, rand, density, min, max);
    }

    // --- equalizeDoubleImage ---
    public static void equalizeDoubleImage(DoublePlane image, double sum) {
        // This is the double counterpart of equalizeFloatImage. sum has no effect on routing.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeDoubleImage(image, sum);
        } else {
            SmallImageOps.equalizeDoubleImage(image, sum);
        }
    }

    // --- fillRandomFloatPatch ---
    public static void fillRandomFloatPatch(FloatImage image, Random rand, float min, float max) {
        // float min and max only, with no width, height or density.
        SmallImageOps.fillRandomFloatPatch(image, rand, min, max);
    }

    // --- invertLongImageValues ---
    public static void invertLongImageValues(LongImage image) {
        // Same signature and routing as invertLongImage.
        if (isLargeImage(image)) {
            LargeImageOps.invertLongImageValues(image);
        } else {
            SmallImageOps.invertLongImageValues(image);
        }
    }

    // --- fillRandomMaskPlanePatch ---
    public static void fillRandomMaskPlanePatch(MaskPlane image, Random rand, double density, int width, int height) {
        // The MaskPlane patch fill has density first.
        SmallImageOps.fillRandomMaskPlanePatch(image, rand, density, width, height);
    }

    // --- setDoubleArrayValues ---
    public static void setDoubleArrayValues(DoublePlane image, double[] values) {
        // As in setFloatArrayValues, the plane's area, not the array length, picks the
        // implementation.
        if (isLargeImage(image)) {
            LargeImageOps.setDoubleArrayValues(image, values);
        } else {
            SmallImageOps.setDoubleArrayValues(image, values);
        }
    }

    // --- fillRandomDoublePair ---
    public static void fillRandomDoublePair(DoubleImage image, Random rand, double low, double high) {
        // The double pair fill forwards low and high in the order given.
        SmallImageOps.fillRandomDoublePair(image, rand, low, high);
    }

    // --- mixLongImagePair ---
    public static void mixLongImagePair(LongImage image, LongImage image2) {
        // The first LongImage is measured and image2 is forwarded.
        if (isLargeImage(image)) {
            LargeImageOps.mixLongImagePair(image, image2);
        } else {
            SmallImageOps.mixLongImagePair(image, image2);
        }
    }

    // --- fillRandomBandPatch ---
    public static void fillRandomBandPatch(BandImage image, Random rand, double density, int width, int height) {
        // The band patch fill has density, then int width and height.
        SmallImageOps.fillRandomBandPatch(image, rand, density, width, height);
    }

    // --- equalizeShortImage ---
    public static void equalizeShortImage(ShortImage image, int sum) {
        // An int sum is forwarded unchanged, and the short image's area alone picks the route.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeShortImage(image, sum);
        } else {
            SmallImageOps.equalizeShortImage(image, sum);
        }
    }

    // --- fillRandomGenericIntRange ---
    public static void fillRandomGenericIntRange(GenericImage image, Random rand, int min, int max) {
        // The generic int range fill has no width or height arguments.
        SmallImageOps.fillRandomGenericIntRange(image, rand, min, max);
    }

    // --- copyFloatImagePair ---
    public static void copyFloatImagePair(FloatPlane image, FloatPlane source) {
        // The first FloatPlane is measured, as in the other copy pairs.
        if (isLargeImage(image)) {
            LargeImageOps.copyFloatImagePair(image, source);
        } else {
            SmallImageOps.copyFloatImagePair(image, source);
        }
    }

    // --- fillRandomBlockPatch ---
    public static void fillRandomBlockPatch(BlockImage image, Random rand, double density, int width, int height) {
        // The block patch fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomBlockPatch(image, rand, density, width, height);
    }

    // --- setShortArrayValues ---
    public static void setShortArrayValues(ShortImage image, int[] values) {
        // A ShortImage receives an int[] here, passed through without any narrowing at this level.
        if (isLargeImage(image)) {
            LargeImageOps.setShortArrayValues(image, values);
        } else {
            SmallImageOps.setShortArrayValues(image, values);
        }
    }

    // --- fillRandomBufferIntRange ---
    public static void fillRandomBufferIntRange(BufferImage image, Random rand, int min, int max) {
        // The buffer int range fill has only min and max.
        SmallImageOps.fillRandomBufferIntRange(image, rand, min, max);
    }

    // --- mixDoubleImagePair ---
    public static void mixDoubleImagePair(DoublePlane image, DoublePlane image2) {
        // The first DoublePlane is measured.
        if (isLargeImage(image)) {
            LargeImageOps.mixDoubleImagePair(image, image2);
        } else {
            SmallImageOps.mixDoubleImagePair(image, image2);
        }
    }

    // --- fillRandomFloatPair ---
    public static void fillRandomFloatPair(FloatImage image, Random rand, float min, float max) {
        // The float pair fill with min and max in the caller's order.
        SmallImageOps.fillRandomFloatPair(image, rand, min, max);
    }

    // --- equalizeIntImage ---
    public static void equalizeIntImage(IntImage image, int sum) {
        // This is the int counterpart of equalizeShortImage.
        if (isLargeImage(image)) {
            LargeImageOps.equalizeIntImage(image, sum);
        } else {
            SmallImageOps.equalizeIntImage(image, sum);
        }
    }

    // --- fillRandomKernelIntRange ---
    public static void fillRandomKernelIntRange(KernelImage image, Random rand, int min, int max) {
        // The kernel int range fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomKernelIntRange(image, rand, min, max);
    }

    // --- copyShortImagePair ---
    public static void copyShortImagePair(ShortImage image, ShortImage source) {
        // The first ShortImage sets the route, and source's area is ignored.
        if (isLargeImage(image)) {
            LargeImageOps.copyShortImagePair(image, source);
        } else {
            SmallImageOps.copyShortImagePair(image, source);
        }
    }

    // --- fillRandomDoubleImageRange ---
    public static void fillRandomDoubleImageRange(DoubleImage image, Random rand, double low, double high) {
        // low and high are forwarded for the whole DoubleImage.
        SmallImageOps.fillRandomDoubleImageRange(image, rand, low, high);
    }

    // --- setIntArrayValues ---
    public static void setIntArrayValues(IntImage image, int[] values) {
        // An int[] is passed by reference, and the IntImage's area decides the route.
        if (isLargeImage(image)) {
            LargeImageOps.setIntArrayValues(image, values);
        } else {
            SmallImageOps.setIntArrayValues(image, values);
        }
    }

    // --- fillRandomLongRange2 ---
    public static void fillRandomLongRange2(LongImage image, Random rand, long min, long max) {
        // The second LongImage range fill variant, with long min and max.
        SmallImageOps.fillRandomLongRange2(image, rand, min, max);
    }

    // --- mixIntImagePair ---
    public static void mixIntImagePair(IntImage image, IntImage image2) {
        // The first IntImage is measured.
        if (isLargeImage(image)) {
            LargeImageOps.mixIntImagePair(image, image2);
        } else {
            SmallImageOps.mixIntImagePair(image, image2);
        }
    }

    // --- fillRandomLabelIntRange ---
    public static void fillRandomLabelIntRange(LabelImage image, Random rand, int min, int max) {
        // The label int range fill has only min and max.
        SmallImageOps.fillRandomLabelIntRange(image, rand, min, max);
    }

    // --- clearPlaneRow ---
    public static void clearPlaneRow(PlaneImage image, int row) {
        // Unlike clearGenericRow, clearBufferRow and clearKernelRow, this plane row clear branches
        // on area.
        if (isLargeImage(image)) {
            LargeImageOps.clearPlaneRow(image, row);
        } else {
            SmallImageOps.clearPlaneRow(image, row);
        }
    }

    // --- fillRandomFloatRange3 ---
    public static void fillRandomFloatRange3(FloatPlane image, Random rand, float min, float max) {
        // The third float range fill variant, for FloatPlane.
        SmallImageOps.fillRandomFloatRange3(image, rand, min, max);
    }

    // --- mixPlaneImagePair ---
    public static void mixPlaneImagePair(PlaneImage image, PlaneImage image2) {
        // The first PlaneImage is measured, and image2 is forwarded.
        if (isLargeImage(image)) {
            LargeImageOps.mixPlaneImagePair(image, image2);
        } else {
            SmallImageOps.mixPlaneImagePair(image, image2);
        }
    }

    // --- fillRandomKernelRange2 ---
    public static void fillRandomKernelRange2(KernelImage image, Random rand, int min, int max) {
        // The second kernel range fill variant, with int bounds.
        SmallImageOps.fillRandomKernelRange2(image, rand, min, max);
    }

    // --- setPlaneArrayValues ---
    public static void setPlaneArrayValues(PlaneImage image, int[] values) {
        // The plane's area, not values.length, chooses the implementation.
        if (isLargeImage(image)) {
            LargeImageOps.setPlaneArrayValues(image, values);
        } else {
            SmallImageOps.setPlaneArrayValues(image, values);
        }
    }

    // --- fillRandomDoubleRange3 ---
    public static void fillRandomDoubleRange3(DoublePlane image, Random rand, double min, double max) {
        // The third double range fill variant, for DoublePlane.
        SmallImageOps.fillRandomDoubleRange3(image, rand, min, max);
    }

    // --- mixLongImagePair2 ---
    public static void mixLongImagePair2(LongPlane image, LongPlane image2) {
        // The LongPlane pair is measured on its first plane.
        if (isLargeImage(image)) {
            LargeImageOps.mixLongImagePair2(image, image2);
        } else {
            SmallImageOps.mixLongImagePair2(image, image2);
        }
    }

    // --- fillRandomLongRange3 ---
    public static void fillRandomLongRange3(LongImage image, Random rand, long min, long max) {
        // The third LongImage range fill variant.
        SmallImageOps.fillRandomLongRange3(image, rand, min, max);
    }

    // --- setLongPlaneValue ---
    public static void setLongPlaneValue(LongPlane image, long value) {
        // Unlike setLongImageValue, filling a LongPlane with one value is size-tested.
        if (isLargeImage(image)) {
            LargeImageOps.setLongPlaneValue(image, value);
        } else {
            SmallImageOps.setLongPlaneValue(image, value);
        }
    }

    // --- fillRandomShortIntRange ---
    public static void fillRandomShortIntRange(ShortImage image, Random rand, int min, int max) {
        // The short int range fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomShortIntRange(image, rand, min, max);
    }

    // --- sharpenFloatImage ---
    public static void sharpenFloatImage(FloatImage image) {
        // The float sharpen branches on its single argument.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenFloatImage(image);
        } else {
            SmallImageOps.sharpenFloatImage(image);
        }
    }

    // --- fillRandomMaskIntRange ---
    public static void fillRandomMaskIntRange(MaskImage image, Random rand, int min, int max) {
        // The mask int range fill has only min and max.
        SmallImageOps.fillRandomMaskIntRange(image, rand, min, max);
    }

    // --- setLongArrayValues ---
    public static void setLongArrayValues(LongPlane image, long[] values) {
        // The long[] is handed on by reference, and the plane's area decides the route.
        if (isLargeImage(image)) {
            LargeImageOps.setLongArrayValues(image, values);
        } else {
            SmallImageOps.setLongArrayValues(image, values);
        }
    }

    // --- fillRandomIntIntRange ---
    public static void fillRandomIntIntRange(IntImage image, Random rand, int min, int max) {
        // The int image fill with min and max.
        SmallImageOps.fillRandomIntIntRange(image, rand, min, max);
    }

    // --- mixFloatImagePair ---
    public static void mixFloatImagePair(FloatImage image, FloatImage source) {
        // The first parameter, image, is measured and source is not.
        if (isLargeImage(image)) {
            LargeImageOps.mixFloatImagePair(image, source);
        } else {
            SmallImageOps.mixFloatImagePair(image, source);
        }
    }

    // --- fillRandomIndexIntRange ---
    public static void fillRandomIndexIntRange(IndexImage image, Random rand, int min, int max) {
        // The index int range fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomIndexIntRange(image, rand, min, max);
    }

    // --- setFloatImageValue ---
    public static void setFloatImageValue(FloatPlane image, int index, float value) {
        // Even a single-index write pays for the area test. A 500 by 500 plane (250000 pixels) on
        // Android sends this one-element update to LargeImageOps.
        if (isLargeImage(image)) {
            LargeImageOps.setFloatImageValue(image, index, value);
        } else {
            SmallImageOps.setFloatImageValue(image, index, value);
        }
    }

    // --- fillRandomPlaneIntRange ---
    public static void fillRandomPlaneIntRange(PlaneImage image, Random rand, int min, int max) {
        // The plane int range fill has only min and max.
        SmallImageOps.fillRandomPlaneIntRange(image, rand, min, max);
    }

    // --- sharpenDoubleImage ---
    public static void sharpenDoubleImage(DoubleImage image) {
        // The double sharpen follows the same rule as sharpenFloatImage.
        if (isLargeImage(image)) {
            LargeImageOps.sharpenDoubleImage(image);
        } else {
            SmallImageOps.sharpenDoubleImage(image);
        }
    }

    // --- fillRandomCountIntRange ---
    public static void fillRandomCountIntRange(CountImage image, Random rand, int min, int max) {
        // The count int range fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomCountIntRange(image, rand, min, max);
    }

    // --- setDoubleImageValue ---
    public static void setDoubleImageValue(DoublePlane image, int index, double value) {
        // The index and value pass through unchecked, and the plane's area picks the route.
        if (isLargeImage(image)) {
            LargeImageOps.setDoubleImageValue(image, index, value);
        } else {
            SmallImageOps.setDoubleImageValue(image, index, value);
        }
    }

    // --- fillRandomLongPlaneRange ---
    public static void fillRandomLongPlaneRange(LongPlane image, Random rand, long min, long max) {
        // The LongPlane range fill with long bounds.
        SmallImageOps.fillRandomLongPlaneRange(image, rand, min, max);
    }

    // --- mixDoubleImagePair2 ---
    public static void mixDoubleImagePair2(DoubleImage image, DoubleImage source) {
        // The first DoubleImage is measured.
        if (isLargeImage(image)) {
            LargeImageOps.mixDoubleImagePair2(image, source);
        } else {
            SmallImageOps.mixDoubleImagePair2(image, source);
        }
    }

    // --- fillRandomFloatPlaneRange ---
    public static void fillRandomFloatPlaneRange(FloatPlane image, Random rand, float min, float max) {
        // The FloatPlane range fill with float bounds.
        SmallImageOps.fillRandomFloatPlaneRange(image, rand, min, max);
    }

    // --- setShortImageValue ---
    public static void setShortImageValue(ShortImage image, int index, int value) {
        // value is an int for a ShortImage and is forwarded without narrowing here.
        if (isLargeImage(image)) {
            LargeImageOps.setShortImageValue(image, index, value);
        } else {
            SmallImageOps.setShortImageValue(image, index, value);
        }
    }

    // --- applyFloatTransform ---
    public static void applyFloatTransform(FloatImage image,
            FloatTransform transform, BorderMode borderMode) {
        // The float transform with a BorderMode follows the same unconditional routing as the
        // generic, buffer, kernel and long transforms.
        SmallImageOps.applyFloatTransform(image, transform, borderMode);
    }

    // --- blurGenericImage ---
    public static void blurGenericImage(GenericImage image) {
        // The generic blur is measured on its only argument.
        if (isLargeImage(image)) {
            LargeImageOps.blurGenericImage(image);
        } else {
            SmallImageOps.blurGenericImage(image);
        }
    }

    // --- fillRandomDoublePlanePair ---
    public static void fillRandomDoublePlanePair(DoublePlane image, Random rand, double min, double max) {
        // The DoublePlane pair fill, always routed to SmallImageOps.
        SmallImageOps.fillRandomDoublePlanePair(image, rand, min, max);
    }

    // --- setIntImageValue ---
    public static void setIntImageValue(IntImage image, int index, int value) {
        // A single-value write with the area test on image.
        if (isLargeImage(image)) {
            LargeImageOps.setIntImageValue(image, index, value);
        } else {
            SmallImageOps.setIntImageValue(image, index, value);
        }
    }

    // --- applyDoubleTransform ---
    public static void applyDoubleTransform(DoubleImage image,
            DoubleTransform transform, BorderMode borderMode) {
        // The double transform with a BorderMode always goes to SmallImageOps.
        SmallImageOps.applyDoubleTransform(image, transform, borderMode);
    }

    // --- mixGenericImagePair ---
    public static void mixGenericImagePair(GenericImage image,
            GenericImage image2) {
        // The first GenericImage is measured, and image2 never affects which implementation runs.
        if (isLargeImage(image)) {
            LargeImageOps.mixGenericImagePair(image, image2);
        } else {
            SmallImageOps.mixGenericImagePair(image, image2);
        }
    }
}
