// Stand-in for the editor SDK's sign-in set-up: there is no sign-in service here, so it does
// nothing.
package com.adobe.creativesdk.foundation;

import android.content.Context;

import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthIMSEnvironment;

public class AdobeCSDKFoundation {

    public static void initializeCSDKFoundation(Context context, AdobeAuthIMSEnvironment environment) {
    }
}
