/*
 * Robolectric tests of the Library page's grid over the root folder's files. They cover the cells,
 * the column count, and a tap opening Preview on the matching file. They also check that a set
 * refresh flag makes MainActivity rebuild the grid on resume and clear the flag. The grid follows
 * added and deleted files, starts empty with no files, and stays empty when the root path is not a
 * folder.
 */
package com.pi.photoEditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.pi.photoEditor.MainActivity;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Screens;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.Utility.Util;
import com.pi.photoEditor.activity.Preview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 10 and 11: the grid of the root folder's files, and its refresh on resume. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    private static RecyclerView grid(MainActivity activity) {
        return Screens.list(Screens.page(activity, 1), R.id.recylerPictures);
    }

    /** The refresh flag is set, as a Preview does, and MainActivity comes back to the front. */
    private static RecyclerView resumeWithRefresh(ActivityController<MainActivity> main) {
        // Sets the flag as a Preview would, then runs pause and resume as if MainActivity had come
        // back to the front. Idling delivers the rebuilt grid.
        RequestSingelton.getInstance().setIsRefereshList(true);
        main.pause().resume();
        Screens.idle();
        // Resume must consume the flag, so the next resume does not rebuild again.
        assertFalse(RequestSingelton.getInstance().isRefereshList());
        return grid(main.get());
    }

    @Test
    public void gridShowsFilesAndOpensPreview() throws Exception {
        Screens.jpeg("a.jpg", 16);
        Screens.jpeg("b.jpg", 16);
        MainActivity activity = Screens.startMain().get();

        RecyclerView grid = grid(activity);
        // Three columns. Each cell is itself an ImageView, hence the cast of the child below.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        // The 16 by 8 picture decodes at inSampleSize 4, giving a 4 by 2 bitmap, so the cell has a
        // drawable.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        Screens.tap(grid, 1);
        assertEquals(Preview.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapped position 1 must map to index 1 of the folder listing, the same order the grid
        // uses.
        assertEquals(Util.getFilesList(AppConstant.getRootDirectory())[1], RequestSingelton.getInstance().getImgPath());
    }

    @Test
    public void resumeRebuildsGridAfterFilesChange() throws Exception {
        Screens.jpeg("a.jpg", 16);
        ActivityController<MainActivity> main = Screens.startMain();
        // b.jpg is written after the grid was built, so only the refresh on resume can bring the
        // count to 2.
        Screens.jpeg("b.jpg", 16);
        assertEquals(2, resumeWithRefresh(main).getChildCount());

        // Deletes the first listed file, so the next refresh must drop to one cell.
        Util.getFilesList(AppConstant.getRootDirectory())[0].delete();
        assertEquals(1, resumeWithRefresh(main).getChildCount());
    }

    @Test
    public void resumeFillsGridThatStartedEmpty() throws Exception {
        ActivityController<MainActivity> main = Screens.startMain();
        assertEquals(0, grid(main.get()).getChildCount());
        Screens.jpeg("a.jpg", 16);
        assertEquals(1, resumeWithRefresh(main).getChildCount());
    }

    @Test
    public void rootThatCantBeListedLeavesGridEmpty() throws Exception {
        // A plain file at the root path makes listFiles answer null. The grid must stay empty
        // instead of failing, both at start and on refresh.
        AppConstant.getRootDirectory().createNewFile(); // it exists, but is no folder
        ActivityController<MainActivity> main = Screens.startMain();
        assertEquals(0, grid(main.get()).getChildCount());
        assertEquals(0, resumeWithRefresh(main).getChildCount());
    }
}
