/*
 * Plain stand-in for the Baidu Frontia SDK: the share targets, named as the share_name_* and
 * share_image_* resources are.
 */
package com.baidu.frontia.api;

public class FrontiaAuthorization {
    public enum MediaType {
        QQFRIEND, QZONE, WEIXIN, WEIXIN_FRIEND, WEIXIN_TIMELINE, SINAWEIBO;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
