/*
 * Lazily created shared instance that passes the current image file and a list-refresh flag
 * between screens. getInstance builds it on the first call and returns that same object
 * afterwards. Both values start as null and false.
 */
package com.pi.photoEditor.Utility;

import java.io.File;

public class RequestSingelton {

    private static RequestSingelton myInstance;
    private File imgPath;

    public boolean isRefereshList() {
        return isRefereshList;
    }

    public void setIsRefereshList(boolean isRefereshList) {
        this.isRefereshList = isRefereshList;
    }

    private boolean isRefereshList;

    private RequestSingelton(){

    }

    public static RequestSingelton getInstance(){
        if(myInstance==null){
            myInstance = new RequestSingelton();
        }
        return myInstance;
    }

    public File getImgPath() {
        return imgPath;
    }

    public void setImgPath(File imgPath) {
        this.imgPath = imgPath;
    }

}
