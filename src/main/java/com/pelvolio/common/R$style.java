package com.pelvolio.common;

/**
 * Style IDs, type 0x0C (WaitingDialog = 0x7F0C0000), for places that take a style or theme
 * resource.
 */
public final class R$style {
    public R$style() {
    }

    public static final int AppTheme_FullScreen = 2131492867;
    public static final int CustomDialog = 2131492866;
    public static final int MyHoloTheme = 2131492871;
    public static final int NoTitleDialog = 2131492865;
    public static final int PhotoGridLayout = 2131492868;
    public static final int WaitingDialog = 2131492864;
    public static final int myRatingBar = 2131492869;
    public static final int myShareTheme = 2131492870;
}
