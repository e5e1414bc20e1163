// Stand-in for the image editor SDK's editor screen: it makes no edit, but writes the input image
// (the data Uri's path) into the output file and answers RESULT_OK, or RESULT_CANCELED when the
// input can't be read or the output can't be written. Input and output may be the same file.
package com.aviary.android.feather.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StandInEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            byte[] image = Files.readAllBytes(new File(getIntent().getData().getPath()).toPath());
            Files.write(new File(getIntent().getStringExtra(AviaryIntent.EXTRA_OUTPUT)).toPath(), image);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
