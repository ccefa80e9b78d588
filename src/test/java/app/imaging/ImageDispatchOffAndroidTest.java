/*
 * Checks that on a plain JVM isLargeImage stays false even with the area threshold at 0, a value
 * that on Android would make every image large.
 */
package app.imaging;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import image.IntImage;
import platform.Platform;

/** A plain JVM is not Android, so no image counts as large, whatever the threshold. */
public class ImageDispatchOffAndroidTest {

    @Test
    public void offAndroidEveryImageIsSmall() {
        ImageDispatch.largeAreaThreshold = 0;
        // The threshold is static, so the finally block restores it even if an assertion fails.
        try {
            assertFalse(Platform.isAndroid());
            assertFalse(ImageDispatch.isLargeImage(new IntImage(400, 400)));
        } finally {
            ImageDispatch.largeAreaThreshold = 160_000;
        }
    }
}
