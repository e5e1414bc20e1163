// Stand-in for the editor SDK's sign-in environments.
package com.adobe.creativesdk.foundation.internal.auth;

public enum AdobeAuthIMSEnvironment {
    AdobeAuthIMSEnvironmentProductionUS
}
