/*
 * Gives the app's activities shared screen and ad helpers, and lets them mark the library list for
 * refresh. initViewPager builds the Home and Library pages with their tabs and keeps the Library
 * fragment in a field. initToolbar turns the layout's toolbar into the action bar. rateApp and
 * shareUs leave the app through intents built from AppConstant. The banner and the interstitial
 * share one rule: nothing shows until the ad library reports a loaded ad. listShouldReferesh sets
 * the process-wide flag that the library's refresh reads.
 */
package com.pi.photoEditor.Base;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.Utility.Util;
import com.pi.photoEditor.fragment.Home;
import com.pi.photoEditor.fragment.Library;

import java.io.File;

/**
 * The activity counterpart of BaseFragment: pager, toolbar, rate and share, ads and the shared
 * refresh flag.
 */
public class BaseActivity extends AppCompatActivity {

    protected ViewPager viewPager;
    protected Library libraryFrag;

    /**
     * Two pages, Home then Library, with a tab each. The Library page is kept in libraryFrag so
     * that it can be refreshed on resume.
     */
    protected void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        libraryFrag = new Library();
        // Both arrays are built once and indexed by the same position, so getItem always hands
        // back these same fragment instances. The arrays must keep equal lengths, because getCount
        // uses only pages.length and getPageTitle indexes titles by that count.
        final Fragment[] pages = {new Home(), libraryFrag};
        final String[] titles = {"Home", "Library"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * The layout's toolbar becomes the action bar, with the given title and the up arrow.
     */
    protected void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar, so both calls must run after it.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_URL)));
    }

    protected void shareUs() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the app name, one space, then the store link. The chooser wraps this
        // send intent, so a receiver reads it back from the chooser's EXTRA_INTENT.
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.APP_NAME + " " + AppConstant.APP_URL);
        startActivity(Intent.createChooser(shareIntent, "share to"));
    }

    public void deleteFile(File file) {
        file.delete();
    }

    /**
     * showLog writes to the log only while this is true.
     */
    private boolean isBeta = false;

    protected void showLog(String Message) {
        if (isBeta) {
            Log.i("Test321-Login.class", Message);
        }
    }

    /**
     * Kept as a field because the onAdLoaded callback reads it after loadBannerAd has returned.
     */
    private RelativeLayout adContainer;

    /**
     * Adds a smart banner to adContainer, or does nothing if the layout has none. The container
     * stays hidden until an ad has loaded.
     */
    public void loadBannerAd() {
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        if (adContainer == null) {
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The request is started before the container is hidden. onAdLoaded sets the container
        // back to VISIBLE once an ad arrives, so with no ad the container stays GONE with its
        // AdView still inside.
        adView.loadAd(new AdRequest.Builder().build());
        adContainer.setVisibility(View.GONE);
    }

    /**
     * Stays null when initInterstitialAd found no network. loadInterstialAd checks for that null.
     */
    protected InterstitialAd mInterstitialAd;

    /**
     * As in BaseFragment: made only when online, and a new ad is requested after each close.
     */
    protected void initInterstitialAd() {
        if (Util.isConnectedToInternet(this)) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        }
    }

    /**
     * Shows the ad if one is ready. Otherwise it asks for a new one, so that a later call may show
     * it.
     */
    protected void loadInterstialAd() {
        if (mInterstitialAd == null) {
            return;
        }
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

    /**
     * Expects mInterstitialAd to exist. The shown callers reach this only after initInterstitialAd
     * has created the ad, or after loadInterstialAd's null check.
     */
    protected void requestNewInterstitial() {
        if (Util.isConnectedToInternet(this)) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The flag lives in RequestSingelton, not in this activity. MainActivity reads it on resume,
     * rebuilds the Library grid and clears it again, as LibraryTest checks.
     */
    protected void listShouldReferesh() {
        RequestSingelton.getInstance().setIsRefereshList(true);
    }
}
