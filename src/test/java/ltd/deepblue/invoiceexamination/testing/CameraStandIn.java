/*
 * Feeds a CameraView what its camera engine would deliver, by reaching its private engine callback
 * through reflection. takePicture turns a Bitmap into a JPEG PictureResult and dispatches it as a
 * taken picture. previewFrame builds a uniform NV21 frame, dispatches it, and blocks until the
 * view's frame-processing executor has finished one more task. picture makes a single-colour
 * Bitmap to pass to takePicture.
 */
package ltd.deepblue.invoiceexamination.testing;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The camera (cameraview's engine over the device) for a CameraView: what the device would hand the
 * view through the engine's callback, a taken picture (JPEG) or a preview frame (NV21).
 */
public final class CameraStandIn {
    private CameraStandIn() {}

    /** The picture the camera takes, as the engine hands it over once the screen asks for one. */
    public static void takePicture(CameraView view, Bitmap picture) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // PictureResult.Stub's no-argument constructor is not public, so it is opened by
        // reflection.
        Constructor<PictureResult.Stub> newStub = PictureResult.Stub.class.getDeclaredConstructor();
        newStub.setAccessible(true);
        PictureResult.Stub stub = newStub.newInstance();
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        // The picture is reported as taken with the back camera, at the bitmap's own width and
        // height.
        stub.facing = Facing.BACK;
        engineCallback(view).dispatchOnPictureTaken(stub);
    }

    /** A 10x10 preview frame of even brightness luma (0-255), handed to the view's frame processors; returns once they have seen it. */
    public static void previewFrame(CameraView view, int luma) throws Exception {
        // A pool of one buffer is enough, since a single frame is sent and waited for.
        ByteBufferFrameManager frames = new ByteBufferFrameManager(1, null);
        frames.setUp(ImageFormat.NV21, new Size(10, 10), new Angles());
        // An NV21 frame of 10x10 needs 10*10*3/2 = 150 bytes: the first 100 are the luma plane,
        // filled with luma, and the remaining 50 chroma bytes stay zero.
        byte[] nv21 = new byte[150];
        Arrays.fill(nv21, 0, 100, (byte) luma);
        Field f = CameraView.class.getDeclaredField("mFrameProcessingExecutor");
        f.setAccessible(true);
        ThreadPoolExecutor processing = (ThreadPoolExecutor) f.get(view);
        // The completed-task count taken before dispatch is the baseline; the wait below ends once
        // the count rises past it.
        long done = processing.getCompletedTaskCount();
        engineCallback(view).dispatchFrame(frames.getFrame(nv21, System.currentTimeMillis()));
        // Polls every 2 ms for up to 5 s of real time. A frame the processors never finish fails
        // the call instead of hanging it.
        for (long end = System.nanoTime() + 5_000_000_000L; processing.getCompletedTaskCount() == done; Thread.sleep(2))
            if (System.nanoTime() > end) throw new AssertionError("the frame was not processed");
    }

    /**
     * A bitmap of the given size filled entirely with one ARGB colour, ready to be passed to
     * takePicture.
     */
    public static Bitmap picture(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * mCameraCallbacks is the view's private implementation of the engine's Callback, the same
     * object the engine would call.
     */
    private static CameraEngine.Callback engineCallback(CameraView view) throws Exception {
        Field f = CameraView.class.getDeclaredField("mCameraCallbacks");
        f.setAccessible(true);
        return (CameraEngine.Callback) f.get(view);
    }
}
