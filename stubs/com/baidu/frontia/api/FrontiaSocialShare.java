/*
 * Plain stand-in for the Baidu Frontia social-share service. No share service can be reached
 * here, so every share reports a failure to its listener.
 */
package com.baidu.frontia.api;

import android.content.Context;
import android.view.View;

public class FrontiaSocialShare {
    public void setClientId(String mediaType, String clientId) {
    }

    public void setContext(Context context) {
    }

    public void setParentView(View parent) {
    }

    public void share(FrontiaSocialShareContent content, String mediaType,
            FrontiaSocialShareListener listener, boolean silent) {
        listener.onFailure(-1, "no share service for " + mediaType);
    }
}
