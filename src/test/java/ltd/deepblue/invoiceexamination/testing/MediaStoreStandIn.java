/*
 * Registers itself as the provider for MediaStore's authority, with read permission on external
 * storage granted, so the app's image queries land here. add writes a real JPEG under external
 * storage and records its path. query answers every request with all recorded paths, newest first,
 * in the DATA column.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The phone's media store of pictures (MediaStore.Images), read permission granted: pictures are JPEG files on external storage. */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Each new path goes to index 0, so the list is always newest first, whatever sort order a
     * query asks for.
     */
    private final List<String> newestFirst = new ArrayList<>();

    public static MediaStoreStandIn install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered under MediaStore.AUTHORITY, so any content URI with that authority reaches
        // this provider.
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** A picture taken now into folder (relative to external storage); returns its path. */
    public String add(String folder, String name, Bitmap picture) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        // Creates the folder first, so that FileOutputStream can create the file even when the
        // folder is new.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        newestFirst.add(0, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the DATA column exists. Projection, selection and sortOrder are ignored, so every
        // query returns every path added so far.
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : newestFirst) c.addRow(new Object[]{path});
        return c;
    }

    /**
     * Returning true marks the provider as ready. The write methods below change nothing and
     * report nothing changed.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
