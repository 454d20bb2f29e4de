/*
 * Plain stand-in for the Baidu Frontia social-share service. No share service can be reached
 * here: a share that has something to share (a title, a text or a link) is reported as done to
 * its listener, and one with nothing as failed.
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

    /**
     * Posts nothing, unlike Frontia; never calls onCancel.
     */
    public void share(FrontiaSocialShareContent content, String mediaType,
            FrontiaSocialShareListener listener, boolean silent) {
        if (content.title == null && content.content == null && content.linkUrl == null)
            listener.onFailure(-1, "nothing to share to " + mediaType);
        else
            listener.onSuccess();
    }
}
