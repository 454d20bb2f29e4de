/*
 * Plain stand-in for the camera QR scanner activity. There is no camera here: a scan reads the
 * text last put in front of it (CaptureActivity.text) and returns it as the "RESULT" extra; with
 * nothing there the scan is cancelled.
 */
package com.easier.code.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The text in front of the camera, read once by the next scan. */
    public static String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (text == null)
            setResult(RESULT_CANCELED);
        else
            setResult(RESULT_OK, new Intent().putExtra("RESULT", text));
        text = null;
        finish();
    }
}
