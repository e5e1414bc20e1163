/*
 * Shared test helpers. startMain and startPreview reset RequestSingelton, start an activity
 * through its full lifecycle and drain the main looper. page and list reach into the pager's
 * fragments. tap clicks a laid-out cell. answerEditor runs StandInEditorActivity with a given
 * intent and feeds its result code back to the caller. jpeg writes a small blank JPEG into
 * AppConstant's root folder.
 */
package com.pi.photoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aviary.android.feather.sdk.StandInEditorActivity;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.activity.Preview;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: starts screens as Android does and makes picture files. */
public class Screens {

    /** Clears the process-wide RequestSingelton, then starts the launcher activity. */
    public static ActivityController<MainActivity> startMain() {
        // Both fields are reset before the activity starts, so a flag or path left by an earlier
        // test cannot steer the new screen.
        RequestSingelton.getInstance().setIsRefereshList(false);
        RequestSingelton.getInstance().setImgPath(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains posted main-thread work, such as the pager's fragment transactions, so the pages
        // and their views exist when the controller is returned.
        idle();
        return main;
    }

    /** Opens Preview on the file, as Home and Library do. */
    public static Preview startPreview(File file) {
        RequestSingelton.getInstance().setIsRefereshList(false);
        // Preview takes the file to show from RequestSingelton's image path, so the path must be
        // set before the activity is built.
        RequestSingelton.getInstance().setImgPath(file);
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        idle();
        return preview;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's page: 0 Home, 1 Library. */
    public static Fragment page(MainActivity activity, int position) {
        // Relies on the fragment manager listing the pager's fragments in the order they were
        // added. Position 0 is Home and 1 is Library.
        return activity.getSupportFragmentManager().getFragments().get(position);
    }

    public static RecyclerView list(Fragment page, int id) {
        return (RecyclerView) page.getView().findViewById(id);
    }

    public static void tap(RecyclerView list, int position) {
        // getChildAt counts only cells that are laid out, so position must be one that is on
        // screen.
        View cell = list.getChildAt(position);
        cell.performClick();
        idle();
    }

    /** Runs the editor intent through the stand-in editor and hands its answer to the caller. */
    public static void answerEditor(Activity caller, Intent editor) {
        Activity editorScreen = Robolectric.buildActivity(StandInEditorActivity.class, editor).setup().get();
        // receiveResult delivers the editor's result code to the caller's result handling, with no
        // data intent, as if the editor had just finished.
        shadowOf(caller).receiveResult(editor, shadowOf(editorScreen).getResultCode(), null);
        idle();
    }

    /** A real JPEG in the root folder, of the given width. */
    public static File jpeg(String name, int width) throws IOException {
        File folder = AppConstant.getRootDirectory();
        // mkdirs lets the first file be written into a fresh root folder, and does nothing if the
        // folder already exists.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every picture is 8 pixels high and blank, at quality 90. Only the width varies, so
            // tests tell pictures apart by width.
            Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
