/*
 * Application subclass that initializes the Creative SDK foundation once per process against the
 * production US identity environment. It also acts as the credentials provider the editor SDK asks
 * for a client id, a secret and a billing key. It holds a process-wide static previewFile slot as
 * well.
 */
package com.pi.photoEditor.application;

import android.app.Application;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthIMSEnvironment;
import com.aviary.android.feather.sdk.IAviaryClientCredentials;

import java.io.File;

public class MainApp extends Application implements IAviaryClientCredentials {

    private final static String CREATIVE_SDK_CLIENT_ID = "YOUR_CREATIVE_SDK_CLIENT_ID";
    private final static String CREATIVE_SDK_CLIENT_SECRET = "YOUR_CREATIVE_SDK_CLIENT_SECRET";

    public static File previewFile;

    @Override
    public void onCreate() {
        super.onCreate();
        AdobeCSDKFoundation.initializeCSDKFoundation(this, AdobeAuthIMSEnvironment.AdobeAuthIMSEnvironmentProductionUS);

    }

    @Override
    public String getBillingKey() {
        return "";
    }

    @Override
    public String getClientID() {
        return CREATIVE_SDK_CLIENT_ID;
    }

    @Override
    public String getClientSecret() {
        return CREATIVE_SDK_CLIENT_SECRET;
    }
}
