/*
 * Plain stand-in for the camera QR scanner activity; there is no camera here, so a scan is
 * always cancelled.
 */
package com.easier.code.util;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
