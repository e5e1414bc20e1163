/*
 * Adds the photo-source actions on top of BaseFragment: taking a picture with a camera app into a
 * new file, or picking an image through a system chooser. Both start an activity for result under
 * distinct request codes that a subclass's onActivityResult can match, and photoFile keeps the
 * camera target so the result handler can find the written image.
 */
package com.pi.photoEditor.Base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pi.photoEditor.Utility.AppConstant;

import java.io.File;
import java.io.IOException;

public class BaseMiddleEditor extends BaseFragment {


    /**
     * The request codes must differ from each other so results can be told apart;
     * REQUEST_OPEN_EDITOR has the same value as Preview's constant.
     */
    protected static final int REQUEST_TAKE_PHOTO_FROM_CAM = 128;
    protected  static final int REQUEST_TAKE_PHOTO_FROM_GALLERY = 5124;
    protected  static final int REQUEST_OPEN_EDITOR = 1578;
    protected File photoFile=null;
    private File rootFile;

    /**
     * Uses mkdirs, which also creates missing parent folders; mkdirs reports failure through its
     * return value, so the catch only handles thrown errors such as a SecurityException.
     */
    public void makeRootFile(){
       rootFile =  AppConstant.getRootDirectory();
        if(!rootFile.exists()){
            try{rootFile.mkdirs();
            showLog("Root folder created");
            }catch (Exception e){
                showLog("Error in creating root folder " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * If no camera app can handle the intent, or the file cannot be created, nothing is launched
     * and no error is shown to the user.
     */
    protected void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                showLog("Exception in Creating Picture File " + ex.toString());
                photoFile = null;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT makes the camera app write the full-size photo into photoFile
                // instead of returning only a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_FROM_CAM);
            }
        }
    }

    protected void chooseFromGallery() {
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getIntent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        // The chooser lists apps for ACTION_GET_CONTENT and adds the ACTION_PICK gallery handlers
        // as initial entries, so the user sees both kinds.
        Intent chooserIntent = Intent.createChooser(getIntent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

        startActivityForResult(chooserIntent, REQUEST_TAKE_PHOTO_FROM_GALLERY);

    }
}
