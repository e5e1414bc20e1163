/*
 * Robolectric tests of Preview opened on a 24-pixel-wide JPEG. They check that the picture shows
 * and that the up arrow closes the screen. They check that share sends the file as image/jpeg, and
 * that delete asks first and removes the file only on Ok. The last test checks that editing again
 * writes to the same path and reloads the newly written picture.
 */
package com.pi.photoEditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Screens;
import com.pi.photoEditor.Utility.RequestSingelton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Jobs 6 to 9: Preview shows, shares, deletes and edits again the file of RequestSingelton. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    private File file;
    private Preview preview;
    private ShadowActivity shadow;

    @Before
    public void start() throws Exception {
        // 24 pixels wide, so shownWidth can tell this picture apart from the 40-pixel-wide result
        // of the edit test.
        file = Screens.jpeg("picture.jpg", 24);
        preview = Screens.startPreview(file);
        shadow = shadowOf(preview);
    }

    /** The source width the preview has decoded, once its background load is done. */
    private int shownWidth() throws InterruptedException {
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) preview.findViewById(R.id.imgPreview2);
        // The view decodes on a background thread, so this polls up to 500 times at 10 ms, about
        // five seconds. Each round idles the main looper so the decoded result can be delivered.
        // It returns 0 if nothing was decoded in time.
        for (int i = 0; i < 500 && image.getSWidth() == 0; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        return image.getSWidth();
    }

    @Test
    public void showsPictureAndUpArrowCloses() throws Exception {
        assertEquals(24, shownWidth());
        // clickMenuItem answers true only if the home item was handled. The handling must finish
        // the activity.
        assertTrue(shadow.clickMenuItem(android.R.id.home));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void sharesTheFileAsJpeg() {
        preview.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals("share to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream extra is a file Uri of the shown picture itself, not of a copy.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenDeletesOnlyOnConfirm() {
        preview.findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete", shadowOf(dialog).getTitle());
        assertEquals("Are you sure to delete this edited picture", shadowOf(dialog).getMessage());
        // Cancel must leave the file in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(file.exists());

        // The flag is cleared first, so the assertion after Ok proves the confirmed delete set it.
        RequestSingelton.getInstance().setIsRefereshList(false);
        preview.findViewById(R.id.imgDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(file.exists());
        assertTrue(RequestSingelton.getInstance().isRefereshList());
        // After a delete the preview is not finished; it stays open.
        assertFalse(preview.isFinishing());
    }

    @Test
    public void editAgainWritesSameFileAndReloads() throws Exception {
        assertEquals(24, shownWidth());
        preview.findViewById(R.id.redoFab).performClick();
        Intent editor = shadow.getNextStartedActivity();
        // The editor reads from and writes to the same path, so the edit replaces the picture
        // being previewed.
        assertEquals(file.getAbsolutePath(), editor.getData().getPath());
        assertEquals(file.getAbsolutePath(), editor.getStringExtra("output"));

        Screens.jpeg("edited.jpg", 40).renameTo(file); // what the edit makes of the picture
        Screens.answerEditor(preview, editor);
        // A width of 40 proves the preview decoded the file again after the editor answered,
        // rather than keeping the old image.
        assertEquals(40, shownWidth());
    }
}
