/*
 * Shared base for fragments: it sets up a vertical grid RecyclerView, builds the two-entry
 * Camera/Gallery menu, creates timestamped JPEG files in the app's root folder, wraps logging,
 * toasts and alert dialogs, and manages banner and interstitial ads. The interstitial methods
 * share the mInterstitialAd field, so initInterstitialAd must run while online before
 * loadInterstialAd or requestNewInterstitial can use it. listShouldReferesh raises the refresh
 * flag on the shared RequestSingelton so another screen can reload its list.
 */
package com.pi.photoEditor.Base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Utility.AppConstant;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.Utility.Util;
import com.pi.photoEditor.model.Menu;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BaseFragment extends Fragment{

    protected GridLayoutManager gridManager;
    protected RecyclerView recyclerView;

    /**
     * Builds a new list on every call, Camera first and Gallery second, so a caller can change its
     * copy without affecting other callers.
     */
    protected  ArrayList<Menu> getMenuList(){
        ArrayList<Menu> arrayList = new ArrayList<>();

        Menu cameraMenu = new Menu("Camera",R.drawable.cameraview);
        Menu gallery =  new Menu("Gallery",R.drawable.gallery2);

        arrayList.add(cameraMenu);
        arrayList.add(gallery);

        return arrayList;
    }

    /**
     * Stores the view in the recyclerView field and attaches a vertical grid whose span count is
     * CardSize, so a value of 2 lays items out two per row; gridManager is only set once this has
     * run.
     */
    public void initCardView(RecyclerView recyclerView , int CardSize){
        this.recyclerView = recyclerView;
        gridManager = new GridLayoutManager(getActivity(), CardSize);

        gridManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Holds the file most recently made by createImageFile as a "file:" URI string; it is
     * overwritten on each call.
     */
    String mCurrentPhotoPath;
    /**
     * Creates an empty, uniquely named JPEG file in the root folder and returns it. The name is
     * "JPEG_" plus the current local time in yyyyMMdd_HHmmss form plus "_", after which
     * createTempFile adds random digits and ".jpg", so two calls in the same second still get
     * different files.
     */
    protected File createImageFile() throws IOException {
        showLog("Test112 Creating new file");
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = AppConstant.getRootDirectory();
        // mkdir creates only the last path level and its boolean result is ignored, so if the
        // folder still does not exist the failure surfaces as the IOException thrown by
        // createTempFile.
        if(!storageDir.exists())
        {
            storageDir.mkdir();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Private and only ever false here, so showLog and showToastBeta produce no output as written.
     */
    private boolean isBeta=false;
    protected void showLog(String Message){
        if(isBeta){
            Log.i("Test321-Login.class", Message);
        }
    }

    protected void showToastBeta(String message){
        if(isBeta){
            Toast.makeText(getActivity(),""+message,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always shows a short toast; concatenating with an empty string turns a null message into the
     * text "null" instead of failing.
     */
    protected void showToastAlpha(String message){
        Toast.makeText(getActivity(),""+message,Toast.LENGTH_SHORT).show();
    }

     /**
      * Shows a titled message with one Ok button; its listener is empty, so clicking Ok only
      * dismisses the dialog through the default AlertDialog behaviour.
      */
     protected final void showAlertBox(String Message,String title)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setMessage(Message);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                }).show();
    }

    private RelativeLayout adContainer;
    private AdView adView;
    /**
     * Looks up adContainer in the given layout and, if it is present, adds a new smart-banner
     * AdView and starts loading it; layouts without that id get no ad. Any exception during setup
     * is printed and swallowed, so an ad problem does not stop the caller.
     */
    public void loadBannerAd(View v) {
        adContainer = (RelativeLayout) v.findViewById(R.id.adContainer);
        try {
            if (adContainer == null) {
                return;
            }
            RelativeLayout.LayoutParams mAdViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adContainer.addView(adView, mAdViewLayoutParams);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("9D64FEC0A1F7266F68D057965FACAA0D")
                    .build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Visibility is changed through post, so the change runs from the container's
                    // UI message queue after the load callback returns.
                    adContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }

            });
            adView.loadAd(adRequest);
            // The container is hidden right after loading starts and is shown again only by
            // onAdLoaded, so no empty space appears if the ad never loads.
            adContainer.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null until initInterstitialAd runs with a connection; shared by the three interstitial
     * methods below.
     */
    protected InterstitialAd mInterstitialAd;

    /**
     * Creates the interstitial only when online and preloads one ad; the close listener requests
     * the next ad, so a later loadInterstialAd can find one ready.
     */
    protected void initInterstitialAd() {
        if (Util.isConnectedToInternet(getActivity())) {
            mInterstitialAd = new InterstitialAd(getActivity());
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
     * Shows the ad if it has finished loading; otherwise it only starts a load, so the first call
     * after init may show nothing.
     */
    protected void loadInterstialAd() {
        // Not created when there was no connection at init time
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
     * Does nothing when offline; otherwise it loads into the existing mInterstitialAd, so
     * initInterstitialAd must have created it first.
     */
    protected void requestNewInterstitial() {
        if (Util.isConnectedToInternet(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("2FDC0D024701A1F1099160A04A1BB66A")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    protected void onAdClosed(){

    }



    /**
     * Fetched once, on first use by listShouldReferesh, and kept for later calls.
     */
    RequestSingelton requestSingelton;
    /**
     * Sets the shared refresh flag to true; this class never sets it back to false.
     */
    protected void listShouldReferesh(){
        if(requestSingelton==null){
            requestSingelton = RequestSingelton.getInstance();
        }
        requestSingelton.setIsRefereshList(true);
    }

}
