/*
 * Plain stand-in for the Baidu Frontia social-share service, which can't be had here.
 */
package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {
    public static FrontiaSocialShare getSocialShare() {
        return new FrontiaSocialShare();
    }
}
