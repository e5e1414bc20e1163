/*
 * Full-screen preview of the image file held in RequestSingelton, shown in a zoomable
 * SubsamplingScaleImageView, with share, delete and re-edit actions. Re-editing opens an external
 * editor whose output is the same file, and a successful result reloads the preview. Opening this
 * screen, confirming a delete and returning from the editor each set the shared list-refresh flag.
 * An interstitial is prepared on create and offered before the editor opens, and a banner is
 * loaded on each resume.
 */
package com.pi.photoEditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.aviary.android.feather.sdk.AviaryIntent;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pi.photoEditor.Base.BaseActivity;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.Utility.Util;
import com.pi.photoEditor.interfaces.AlertDialogConfirmation;

import java.io.File;

public class Preview extends BaseActivity  implements View.OnClickListener{
    protected File imgFile;
    private SubsamplingScaleImageView imgPreview;
    private ImageView imgShare, imgDelete;
    /**
     * Same value as BaseMiddleEditor's editor request code, and matched in onActivityResult below.
     */
    protected static final int REQUEST_OPEN_EDITOR = 1578;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview2);
        initViews();
        initInterstitialAd();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.redoFab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current file's own path, so the editor reads from and writes to the
                // same file.
                startEditor(imgFile.getAbsolutePath());
            }
        });

        listShouldReferesh();
    }

    /**
     * Sends the file as a file URI with type image/jpeg and an empty text extra; the read-grant
     * flag lets the receiving app open the stream.
     */
    public void sharePicture(File file) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); //image path
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "share to"));
    }

    public void initViews() {
        initToolbar("");
        imgPreview = (SubsamplingScaleImageView) findViewById(R.id.imgPreview2);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgDelete = (ImageView) findViewById(R.id.imgDelete);
        imgShare.setOnClickListener(this);
        imgDelete.setOnClickListener(this);

        RequestSingelton requestSingelton = RequestSingelton.getInstance();

        // setImgPath must have been called before this screen opens; if the file no longer exists,
        // the preview stays empty but the buttons still act on imgFile.
        imgFile = requestSingelton.getImgPath();
        if (imgFile.exists()) {
            imgPreview.setImage(ImageSource.uri("file:///" + imgFile.getAbsolutePath()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        int id = item.getItemId();
        // Only the toolbar Up button is handled, which closes this screen; other items return
        // false without calling super.
        if (id == android.R.id.home) {
            finish();
            isHandled = true;
        }
        return isHandled;
    }

    public void startEditor(String imgPath) {
        // The path carries no scheme, so the parsed Uri is a plain path.
        Uri imgUri = Uri.parse(imgPath);

        Intent imageEditorIntent = null;
        try {
            imageEditorIntent = new AviaryIntent.Builder(this)
                    .setData(imgUri)
                    .withOutput(imgFile)
                    .build();
        } catch (Exception e) {
        }
        // The interstitial is offered before the editor opens; if none is loaded yet, this only
        // starts loading one.
        loadInterstialAd();
        startActivityForResult(imageEditorIntent, REQUEST_OPEN_EDITOR);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imgShare:
                sharePicture(imgFile);
                break;
            case R.id.imgDelete:
                // The file is deleted only after the user confirms; cancelling does nothing.
                Util.showAlertBoxConfirmation("Are you sure to delete this edited picture","Delete", this, new AlertDialogConfirmation() {
                    @Override
                    public void onDialogConfirmation() {
                        // Calls the inherited deleteFile(File), not the framework's name-based
                        // variant, then raises the refresh flag so the list can be reloaded.
                        deleteFile(imgFile);
                        listShouldReferesh();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_OPEN_EDITOR:
                // The flag is raised whatever the result code.
                listShouldReferesh();
                if (resultCode == RESULT_OK) {
                    // The editor wrote its output to imgFile itself, so setting the same URI again
                    // reloads the edited image.
                    imgPreview.setImage(ImageSource.uri("file:///" + imgFile.getAbsolutePath()));
                } else {
                    showLog("Result from Editor Not OK");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the inherited banner each time the screen returns to the foreground.
        loadBannerAd();
    }
}
