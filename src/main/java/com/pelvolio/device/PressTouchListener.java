package com.pelvolio.device;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the banner as being touched between finger down and finger up.
 */
class PressTouchListener implements View.OnTouchListener {
    final AdBannerActivity owner;

    PressTouchListener(AdBannerActivity activity) {
        owner = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions than finger down and up leave the flag as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            owner.touchActive = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            owner.touchActive = false;
        }
        // Returning false lets the view still handle the touch, so clicks keep working.
        return false;
    }
}
