/*
 * Robolectric tests of MainActivity as launched. The first test checks the app class, the toolbar
 * icons, the two pager pages in order, and the Home menu cards. The next two follow the rate and
 * share icons to the intents they start. They also check that the share icon hides on the Library
 * page.
 */
package com.pi.photoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.application.MainApp;
import com.pi.photoEditor.fragment.Home;
import com.pi.photoEditor.fragment.Library;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarPagesAndHomeCards() {
        MainActivity activity = Screens.startMain().get();

        assertTrue(activity.getApplication() instanceof MainApp);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.imgRateUs));
        assertNotNull(activity.findViewById(R.id.imgShareUs));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Exactly two pages, Home at 0 and Library at 1, matching the order of the pages array in
        // BaseActivity.initViewPager.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screens.page(activity, 0) instanceof Home);
        assertTrue(Screens.page(activity, 1) instanceof Library);

        RecyclerView menu = Screens.list(Screens.page(activity, 0), R.id.recylerMenu);
        // The Home menu lays out two cards, Camera first and Gallery second. HomeTest taps them by
        // these positions.
        assertEquals(2, menu.getChildCount());
        assertEquals("Camera", ((TextView) menu.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        assertEquals("Gallery", ((TextView) menu.getChildAt(1).findViewById(R.id.tvTitle)).getText());
        assertNotNull(((ImageView) menu.getChildAt(0).findViewById(R.id.imgBackground)).getDrawable());
    }

    @Test
    public void rateUsOpensStorePage() {
        MainActivity activity = Screens.startMain().get();
        activity.findViewById(R.id.imgRateUs).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConstant.APP_URL, view.getDataString());
    }

    @Test
    public void shareUsSendsNameAndLinkAndHidesOnLibrary() {
        MainActivity activity = Screens.startMain().get();
        View share = activity.findViewById(R.id.imgShareUs);
        share.performClick();
        // shareUs goes through a chooser, so the send intent is taken from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(AppConstant.APP_NAME) && text.contains(AppConstant.APP_URL));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Passing false switches pages without animation, so the share icon's visibility can be
        // checked straight after. It is GONE on Library and VISIBLE again on Home.
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, share.getVisibility());
        pager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, share.getVisibility());
    }
}
