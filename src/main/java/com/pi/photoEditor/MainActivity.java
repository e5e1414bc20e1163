/*
 * Main screen: it sets the toolbar and wires the inherited view pager, a rate button and a
 * floating share button. On every resume it refreshes the library fragment and loads the banner
 * ad. The page listener hides the share button while page 1 is the left-most visible page.
 */
package com.pi.photoEditor;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.pi.photoEditor.Base.BaseActivity;

public class MainActivity extends BaseActivity{
        FloatingActionButton fab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initViews();
    }

    public void initViews(){
        initViewPager();
        // The listener reads fab when each callback runs, not when it is registered, so fab has to
        // be assigned below before any scroll happens.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left-most visible page, so dragging from page 0
                // towards 1 keeps the button shown until page 1 settles, and dragging from 1
                // towards 2 keeps it hidden until page 2 takes over.
                if(position==1){
                    fab.setVisibility(View.GONE);

                }
                else{
                    fab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ImageView imgRate = (ImageView) findViewById(R.id.imgRateUs);
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.imgShareUs);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUs();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLog("On Reusme activity called");
        callLibraryReferesh();
        loadBannerAd();
    }

    /**
     * libraryFrag is inherited and may not exist yet; when it does, it gets onTabSwiped on each
     * resume.
     */
    protected void callLibraryReferesh(){
        if(libraryFrag!=null){
            libraryFrag.onTabSwiped();
        }
    }


}
