/*
 * Home screen fragment that shows a menu and runs the photo flow. A Camera or Gallery tap starts a
 * capture or a pick, and onActivityResult sends the resulting image path to the image editor with
 * photoFile as the output. After a successful edit it stores photoFile in RequestSingelton and
 * opens Preview. photoFile is the state shared across these steps: the editor writes to it, and
 * the editor result reads it back.
 */
package com.pi.photoEditor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aviary.android.feather.sdk.AviaryIntent;
import com.pi.photoEditor.Base.BaseMiddleEditor;
import com.pi.photoEditor.R;
import com.pi.photoEditor.Utility.RequestSingelton;
import com.pi.photoEditor.activity.Preview;
import com.pi.photoEditor.adapter.MenuAdapter;
import com.pi.photoEditor.model.Menu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Home extends BaseMiddleEditor implements MenuAdapter.OnItemClickListener {

    private View view;
    private ArrayList<Menu> list;
    private MenuAdapter menuAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is kept in a field because loadCard finds the RecyclerView through it, so
        // inflation must happen first.
        view = inflater.inflate(R.layout.homefrag, container, false);
        loadCard();
        makeRootFile();
        loadBannerAd(view);
        initInterstitialAd();
        return view;
    }

    public void loadCard() {

        list = getMenuList();
        menuAdapter = new MenuAdapter(getActivity(), list);
        recyclerView = (RecyclerView) view.findViewById(R.id.recylerMenu);
        initCardView(recyclerView, 1);
        recyclerView.setAdapter(menuAdapter);
        // Taps come back to onItemClick with an adapter position, which indexes the same list
        // object that was handed to the adapter.
        menuAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(View view, int position) {

        Menu menu = list.get(position);

        // The switch matches exact title strings, so an entry titled anything other than "Camera"
        // or "Gallery" does nothing when tapped, and a null title throws NullPointerException.
        switch (menu.getTitle()) {
            case "Camera":
                dispatchTakePictureIntent();
                break;

            case "Gallery":
                chooseFromGallery();
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // photo taken with the camera
            case REQUEST_TAKE_PHOTO_FROM_CAM:
                // The captured file is both the editor's input and its output (photoFile in both
                // places), so the edited result overwrites the capture.
                if (resultCode == getActivity().RESULT_OK) {
                    showLog("Picture take successfully The path is " + photoFile.getAbsolutePath());
                    showToastAlpha("Result ok");
                    startEditor(photoFile.getAbsolutePath());
                } else {

                    showLog("Error in returned result");
                    // After a cancelled or failed capture the file is removed, so nothing is left
                    // at that path.
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }
                }
                break;

            // image picked from the gallery
            case REQUEST_TAKE_PHOTO_FROM_GALLERY:

                if (resultCode == getActivity().RESULT_OK) {

                    if (data == null) {

                        showToastAlpha("Oops!!Failed to Select Image");
                    } else {
                        Uri selectedImage = data.getData();
                        String imgPath = getRealPathFromURI(selectedImage);
                        // getRealPathFromURI returns null when the provider gives no _data value,
                        // and break then leaves the switch without opening the editor.
                        if (imgPath == null) {
                            showToastAlpha("Oops!!Failed to Select Image");
                            break;
                        }
                        File editImgFile = new File(imgPath);
                        try {
                            // A new photoFile is created so the editor writes to a fresh file and
                            // the picked original is only read. If createImageFile throws, the
                            // editor is not started and only the stack trace is printed.
                            photoFile = createImageFile();
                            startEditor(editImgFile.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showLog("Data Uri of image from gallery= " + selectedImage);
                    }
                } else {

                    showToastAlpha("Oops!!Failed to Select Image");
                }

                break;

            // result returned by the image editor
            case REQUEST_OPEN_EDITOR:
                // This runs for every editor result, whether it is OK or not.
                listShouldReferesh();

                if (resultCode == getActivity().RESULT_OK) {

                    RequestSingelton requestSingelton = RequestSingelton.getInstance();
                    // Preview gets the image through the singleton rather than through Intent
                    // extras, so the path must be set before startActivity.
                    requestSingelton.setImgPath(photoFile);

                    Intent previewIntent = new Intent(getActivity(), Preview.class);
                    startActivity(previewIntent);
                } else {
                    showLog("Result from Editor Not OK");
                }

                break;

        }


    }

    /**
     * Reads the "_data" column of the first row. If the resolver returns no cursor, it falls back
     * to the Uri's own path. With no row, no such column or no value, the result is null.
     */
    private String getRealPathFromURI(Uri contentURI) {
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            int idx = cursor.getColumnIndex("_data");
            String result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
            return result;
        }
    }

    public void startEditor(String imgPath) {

        loadInterstialAd();
        // Uri.parse on a plain filesystem path gives a Uri with no scheme whose path is that
        // string.
        Uri imgUri= Uri.parse(imgPath);
        Intent imageEditorIntent=null;
        try{
            // The picked or captured image is the input, and photoFile is where the edited image
            // is written.
            imageEditorIntent= new AviaryIntent.Builder(getActivity())
                    .setData(imgUri).withOutput(photoFile).build();
        }catch (Exception e){

        }

        // The request code must match the REQUEST_OPEN_EDITOR case in onActivityResult.
        startActivityForResult(imageEditorIntent, REQUEST_OPEN_EDITOR);
    }


    @Override
    public void onResume() {
        super.onResume();
        showLog("On Reusme activity called");
    }
}
