/*
 * Handles messages with what 1 and an Integer page position in obj: it moves the host's pager to
 * that page without animation and refreshes that ad.
 */
package com.pelvolio.device;

import android.os.Handler;
import android.os.Message;

class AdBannerHandler extends Handler {
	 final AdBannerActivity host;
	
	 AdBannerHandler(AdBannerActivity host) {
		this.host = host;
	}
	
	@Override  
    public void handleMessage(Message msg) {   
        switch (msg.what) { 
        case 1: 
        	// obj must hold an Integer, or this cast throws.
        	int position = (Integer)msg.obj;
        	host.pager.setCurrentItem(position, false);
        	host.showAd(position);
        default: 
            break;   
        }   
        super.handleMessage(msg); 
    }  
}
