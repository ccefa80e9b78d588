/*
 * Checks that ImageDispatch gives the same pixels whichever tier handles a call. bothTiers runs
 * each operation twice on a fresh image. The first run uses the default threshold, so the image
 * counts as small; the second lowers the threshold to the image's area, so it counts as large.
 * Both results, printed by pixels, must equal one expected string. Each test then fixes one rule
 * with a small worked case.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;

import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import image.BufferImage;
import image.FloatImage;
import image.GenericImage;
import image.IntImage;
import image.LongImage;
import image.LongPlane;
import image.PlaneImage;
import image.Raster;
import transform.Transforms.BorderMode;
import transform.Transforms.LongTransform;

/** Under Robolectric the platform is Android, so a size-checked call on a large image runs LargeImageOps. */
@RunWith(RobolectricTestRunner.class)
public class ImageDispatchTest {

    @After
    public void restoreThreshold() {
        // The threshold is static, and later tests expect the default back.
        ImageDispatch.largeAreaThreshold = 160_000;
    }

    /** Pixels row by row, rows split by " | ". */
    static String pixels(Raster img) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < img.width * img.height; i++) {
            // Every pixel but the first gets a separator: " | " at the start of each row, a space
            // otherwise. A 2x2 image holding 1, 2, 3, 4 prints "1 2 | 3 4".
            b.append(i == 0 ? "" : i % img.width == 0 ? " | " : " ");
            // Integral images print as longs and the others as doubles, so 3 and 1.5 look
            // different in the expected strings.
            b.append(img.integral() ? String.valueOf(img.getLong(i)) : String.valueOf(img.getDouble(i)));
        }
        return b.toString();
    }

    static <I extends Raster> I with(I img, double... px) {
        for (int i = 0; i < px.length; i++) {
            // Values go in row-major order from pixel 0; pixels beyond the list keep their initial
            // 0.
            img.setDouble(i, px[i]);
        }
        return img;
    }

    /**
     * Runs op on a fresh image as a small image, then as a large one (the threshold lowered to
     * its area, read afresh by the next call), and expects the same pixels from both tiers.
     */
    static <I extends Raster> void bothTiers(String expected, Supplier<I> image, Function<I, Raster> op) {
        for (boolean large : new boolean[] {false, true}) {
            I img = image.get();
            // An area equal to the threshold already counts as large, as the next assertion
            // checks.
            ImageDispatch.largeAreaThreshold = large ? img.width * img.height : 160_000;
            assertEquals(large, ImageDispatch.isLargeImage(img));
            assertEquals(expected, pixels(op.apply(img)));
        }
    }

    @Test
    public void fillKeepsLongValuesExact() {
        // 2^53 + 1 has no exact double, so the expected string only matches if the fill never
        // passes through a double.
        long v = (1L << 53) + 1;
        bothTiers(v + " " + v + " | " + v + " " + v, () -> new LongPlane(2, 2),
                img -> { ImageDispatch.setLongPlaneValue(img, v); return img; });
    }

    @Test
    public void copiesRunEachWayRoundAndKeepRowsApart() {
        // Copying a 2x2 into a 3x2 keeps each source row in its own target row and leaves the
        // third column at 0.
        bothTiers("1 2 0 | 3 4 0", () -> with(new BufferImage<>(2, 2), 1, 2, 3, 4), source -> {
            BufferImage<?> target = new BufferImage<>(3, 2);
            ImageDispatch.copyBuffer(source, target);
            return target;
        });
        bothTiers("1.5 2.5 | 0.0 0.0", () -> new FloatImage(2, 2), image -> {
            // Here the first argument is the target. The 3x1 source fills only the overlap, so 3.5
            // and the second row are left out.
            ImageDispatch.copyFloatImage(image, with(new FloatImage(3, 1), 1.5, 2.5, 3.5));
            return image;
        });
    }

    @Test
    public void rowAndRectangleSetsAreClippedToTheImage() {
        bothTiers("0 0 0 | 5 5 5", () -> new PlaneImage(3, 2), img -> {
            // Row 1 is filled with 5. Row 2 lies past the bottom of a 2-row image and changes
            // nothing.
            ImageDispatch.setPixelRow(img, 1, 5);
            ImageDispatch.setPixelRow(img, 2, 7);
            return img;
        });
        // A rectangle from (1, 1) that reaches past the right edge is clipped to columns 1 and 2
        // of row 1.
        bothTiers("0 0 0 | 0 9 9 | 0 0 0", () -> new GenericImage<>(3, 3),
                img -> { ImageDispatch.setGenericRect(img, 1, 1, 5, 1, 9); return img; });
    }

    @Test
    public void mixStoresTheFlooredMeanInTheFirstImage() {
        // Pairwise means are floored, not truncated: (3+4)/2 = 3.5 gives 3, (-3-4)/2 = -3.5 gives
        // -4, and (0+1)/2 gives 0.
        bothTiers("3 -4 | 7 0", () -> with(new IntImage(2, 2), 3, -3, 7, 0),
                img -> { ImageDispatch.mixIntImages(img, with(new IntImage(2, 2), 4, -4, 7, 1)); return img; });
    }

    @Test
    public void blurAveragesThreeByThreeWithEdgePixelsRepeated() {
        // Only pixel (0,0) holds 9. With edge pixels repeated, the 3x3 window at (0,0) counts it 4
        // times, giving 36/9 = 4. The windows at (1,0) and (0,1) count it twice, giving 2, and the
        // window at (1,1) once, giving 1.
        bothTiers("4.0 2.0 0.0 | 2.0 1.0 0.0 | 0.0 0.0 0.0", () -> with(new FloatImage(3, 3), 9),
                img -> { ImageDispatch.blurFloatImage(img); return img; });
    }

    @Test
    public void equalizeSharesTheSumWithTheRemainderFirst() {
        // The sum 10 over four pixels is 2 each with remainder 2, which goes one apiece to the
        // first two pixels; the earlier 5 is overwritten.
        bothTiers("3 3 | 2 2", () -> with(new IntImage(2, 2), 5),
                img -> { ImageDispatch.equalizeIntImage(img, 10); return img; });
    }

    @Test
    public void transformReadsOutsideTheImageByBorderMode() {
        LongTransform shiftRight = new LongTransform() {
            public int sourceX(int x, int y) { return x - 1; }
            public int sourceY(int x, int y) { return y; }
        };
        // Destination 0 reads source -1: ZERO gives 0, CLAMP reads pixel 0 (value 1), and WRAP
        // reads pixel 2 (value 3). The array is indexed by ordinal, so it follows the enum's
        // order.
        String[] expected = {"0 1 2", "1 1 2", "3 1 2"};
        for (BorderMode mode : BorderMode.values()) {
            bothTiers(expected[mode.ordinal()], () -> with(new LongImage(3, 1), 1, 2, 3),
                    img -> { ImageDispatch.applyLongTransform(img, shiftRight, mode); return img; });
        }
    }

    @Test
    public void filterWritesTheClippedRegionAtTheSamePlaceInTarget() {
        // Values 0 to 8 fill a 3x3 image. The region from (1, 1) is clipped to x and y 1..2, and
        // each output adds a pixel to its left neighbour: 4+3 = 7, 5+4 = 9, 7+6 = 13, 8+7 = 15.
        // The rest of the target stays 0.
        bothTiers("0.0 0.0 0.0 | 0.0 7.0 9.0 | 0.0 13.0 15.0",
                () -> with(new FloatImage(3, 3), 0, 1, 2, 3, 4, 5, 6, 7, 8), source -> {
                    FloatImage target = new FloatImage(3, 3);
                    ImageDispatch.applyFloatFilter(source, (s, x, y) -> s.data[y * 3 + x] + s.data[y * 3 + x - 1],
                            1, 1, 5, 5, target);
                    return target;
                });
    }

    @Test
    public void randomFillDrawsFromTheCallersRandom() {
        // Replays the draws the fill should make: seed 42, one nextDouble per pixel in row-major
        // order, scaled into 10..19.
        Random draws = new Random(42);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            expected.append(i == 0 ? "" : i == 2 ? " | " : " ").append(10 + (int) (draws.nextDouble() * 10));
        }
        bothTiers(expected.toString(), () -> new IntImage(2, 2),
                img -> { ImageDispatch.fillRandomIntIntRange(img, new Random(42), 10, 20); return img; });
    }
}
