/*
 * Click listener bound to one fixed position at construction; any click on its view calls openAd
 * on the owning AdBannerActivity with that position.
 */
package com.pelvolio.device;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    private int position;
    final AdBannerActivity owner;

    public PositionClickListener(AdBannerActivity activity, int position) {
        this.owner = activity;
        this.position = position;
    }

    public void onClick(View view) {
        owner.openAd(this.position);
    }
}
