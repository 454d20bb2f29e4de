/*
 * Plain stand-in for the Baidu Frontia SDK: what is to be shared.
 */
package com.baidu.frontia.api;

import android.net.Uri;

public class FrontiaSocialShareContent {
    String title;
    String content;
    String linkUrl;
    Uri imageUri;
    int wxMediaObjectType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setWXMediaObjectType(int type) {
        this.wxMediaObjectType = type;
    }
}
