/*
 * Robolectric tests of the Home page's two cards, with fake device providers and a registered
 * camera app. The camera card creates an empty JPEG_ file in the root folder and hands it to the
 * camera. The photo then goes to the editor, and Preview opens on the result. The gallery card
 * resolves the picked image to a file path and has the editor write a new JPEG_ file. Cancels,
 * missing data and unresolvable picks must show a toast and start nothing.
 */
package com.pi.photoEditor.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pi.photoEditor.MainActivity;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Screens;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.activity.Preview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Jobs 3, 4 and 5: the camera, the gallery and the editor's answer, from the Home page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * Plays the device's providers: the gallery's answers a picked image's "_data" column, and
     * the media store's, which Android asks to scan a camera's file:// output for a target below
     * 30, answers with the same Uri.
     */
    public static class DeviceProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. Tests set it before the
         * query runs, and null plays an image with no file path.
         */
        static String pickedPath;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its Uri or projection, answers one row with a single "_data"
            // column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{pickedPath});
            return cursor;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // The path argument comes back as a file Uri under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void start() {
        // Registering an activity for ACTION_IMAGE_CAPTURE gives the capture intent an app to
        // resolve to, since Robolectric's package manager knows none otherwise.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(DeviceProvider.class, "gallery");
        activity = Screens.startMain().get();
        shadow = shadowOf(activity);
    }

    private Intent tapCard(int position) {
        Screens.tap(Screens.list(Screens.page(activity, 0), R.id.recylerMenu), position);
        return shadow.getNextStartedActivity();
    }

    private File rootFile() {
        // Takes the first listed file. Each test expects a single file in the root folder at that
        // point.
        return AppConstant.getRootDirectory().listFiles()[0];
    }

    @Test
    public void cameraPhotoGoesToEditorThenPreview() throws Exception {
        Intent capture = tapCard(0);
        File photo = rootFile();
        assertTrue(photo.getName().startsWith("JPEG_") && photo.getName().endsWith(".jpg"));
        // A length of 0 shows that the file exists, still empty, before the camera has run.
        assertEquals(0, photo.length());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.fromFile(photo), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        Screens.jpeg(photo.getName(), 16); // the camera app writes the photo
        // RESULT_OK with null data is what a camera answers when it was given EXTRA_OUTPUT.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), editor.getData().getPath());
        // The "output" extra equals the input path, so the edit overwrites the captured photo.
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("output"));

        Screens.answerEditor(activity, editor);
        assertEquals(photo, RequestSingelton.getInstance().getImgPath());
        // After the editor answers, the image path points at the photo, the library refresh flag
        // is set and Preview is started.
        assertTrue(RequestSingelton.getInstance().isRefereshList());
        assertEquals(Preview.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPickGoesToEditorWritingNewFile() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // Three raw bytes, not an image, so the test can follow that exactly these bytes reach the
        // output file.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        DeviceProvider.pickedPath = picked.getAbsolutePath();

        Intent chooser = tapCard(1);
        assertEquals("Select Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The content Uri is turned into a path through the provider's "_data" column, which
        // answers pickedPath.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(picked.getAbsolutePath(), editor.getData().getPath());

        Screens.answerEditor(activity, editor);
        File output = rootFile();
        assertTrue(output.getName().startsWith("JPEG_"));
        // The new JPEG_ file in the root folder holds exactly the picked bytes, and the image path
        // points to it.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(output.toPath()));
        assertEquals(output, RequestSingelton.getInstance().getImgPath());

        // a file Uri, which no provider answers, is taken by its path
        shadow.receiveResult(tapCard(1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getAbsolutePath(), shadow.getNextStartedActivity().getData().getPath());
    }

    @Test
    public void cancelsAndMissingDataStartNothing() {
        shadow.receiveResult(tapCard(0), Activity.RESULT_CANCELED, null);
        // A cancelled capture leaves the root folder empty, so the empty JPEG_ file made before
        // the camera started does not remain.
        assertEquals(0, AppConstant.getRootDirectory().listFiles().length);

        shadow.receiveResult(tapCard(1), Activity.RESULT_OK, null);
        assertEquals("Oops!!Failed to Select Image", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadow.receiveResult(tapCard(1), Activity.RESULT_CANCELED, null);
        assertEquals("Oops!!Failed to Select Image", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        DeviceProvider.pickedPath = null; // the picked image has no file path
        shadow.receiveResult(tapCard(1), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/2")));
        assertEquals("Oops!!Failed to Select Image", ShadowToast.getTextOfLatestToast());
        // None of the failed picks started an editor.
        assertNull(shadow.getNextStartedActivity());

        // the editor's cancel opens no Preview, but flags the library
        shadow.receiveResult(tapCard(0), Activity.RESULT_OK, null);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(RequestSingelton.getInstance().isRefereshList());
        // The image path stays null, as startMain left it, because a cancelled edit never sets it.
        assertNull(RequestSingelton.getInstance().getImgPath());
        assertNull(shadow.getNextStartedActivity());
    }
}
