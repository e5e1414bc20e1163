// Stand-in for the image editor SDK's intent builder: it builds an Intent for
// StandInEditorActivity, the small editor that stands in for the SDK's.
package com.aviary.android.feather.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AviaryIntent {

    static final String EXTRA_OUTPUT = "output";

    public static class Builder {

        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, StandInEditorActivity.class);
        }

        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Builder withOutput(File output) {
            intent.putExtra(EXTRA_OUTPUT, output.getAbsolutePath());
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
