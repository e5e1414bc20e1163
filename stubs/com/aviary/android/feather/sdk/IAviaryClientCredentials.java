// Stand-in for the image editor SDK's credentials interface, which the Application implements.
package com.aviary.android.feather.sdk;

public interface IAviaryClientCredentials {

    String getBillingKey();

    String getClientID();

    String getClientSecret();
}
