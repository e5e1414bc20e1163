/*
 * Robolectric tests of the ad plumbing, using native graphics. MainActivity, its two pages and
 * Preview must each hold an AdView inside a hidden adContainer. Interstitials must exist only
 * while a network is reported. The Preview's redo button must still start the editor either way.
 */
package com.pi.photoEditor.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.aviary.android.feather.sdk.StandInEditorActivity;
import com.google.android.gms.ads.AdView;
import com.pi.photoEditor.MainActivity;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Screens;
import com.pi.photoEditor.activity.Preview;
import com.pi.photoEditor.fragment.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 14: banners and the interstitial through the ad stand-in, which never loads an ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /**
     * The first child must be the AdView added by loadBannerAd. GONE shows that no onAdLoaded
     * callback has turned the container visible.
     */
    private static void assertHiddenBanner(View screen) {
        ViewGroup adContainer = (ViewGroup) screen.findViewById(R.id.adContainer);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, adContainer.getVisibility());
    }

    /**
     * Clicking the redo button must start an activity whose component is StandInEditorActivity.
     * The intent is read from the activity shadow's started-activity queue.
     */
    private static void assertEditorOpens(Preview preview) {
        preview.findViewById(R.id.redoFab).performClick();
        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(StandInEditorActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void bannersStayHiddenAndEditorOpensBehindInterstitial() throws Exception {
        MainActivity activity = Screens.startMain().get();
        // The activity's decor view and each page's own view are checked separately, since each
        // carries its own adContainer.
        assertHiddenBanner(activity.getWindow().getDecorView());
        assertHiddenBanner(Screens.page(activity, 0).getView());
        assertHiddenBanner(Screens.page(activity, 1).getView());
        assertNotNull(((Home) Screens.page(activity, 0)).mInterstitialAd);

        Preview preview = Screens.startPreview(Screens.jpeg("shown.jpg", 8));
        assertHiddenBanner(preview.getWindow().getDecorView());
        assertNotNull(preview.mInterstitialAd);
        assertEditorOpens(preview);
    }

    @Test
    public void withoutNetworkNoInterstitialAndEditorStillOpens() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isConnectedToInternet answers false, so initInterstitialAd never
        // creates the ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(((Home) Screens.page(Screens.startMain().get(), 0)).mInterstitialAd);
        Preview preview = Screens.startPreview(Screens.jpeg("shown.jpg", 8));
        assertNull(preview.mInterstitialAd);
        // The editor still opens without an interstitial, so the redo path does not depend on an
        // ad existing.
        assertEditorOpens(preview);
    }
}
