/*
 * Holds app-wide constants and resolves the app's folder, Pi_Photo_Editor, under the external
 * storage root.
 */
package com.pi.photoEditor.Utility;

import android.os.Environment;

import java.io.File;

public class AppConstant {

    public static final String APP_NAME="PhotoEditor";

    public static final String APP_URL="https://play.google.com/store/apps/details?id=air.com.pi.photoEditor";

    /**
     * Only builds the path and never creates the folder, which callers do themselves.
     */
    public static File getRootDirectory(){
        File rootPictures = Environment.getExternalStorageDirectory();
        File rootFile = new File(rootPictures,"Pi_Photo_Editor");
        return rootFile;
    }

}
