/*
 * Maps theme and style names to int IDs with type byte 0x0c and indices from 0x0000
 * (WaitingDialog) to 0x0009 (AppTheme); AppBaseTheme is 0x0008, one below AppTheme.
 */
package com.zentenix.emojicon;

public final class R$style {
    public static final int AppBaseTheme=0x7f0c0008;
    public static final int AppTheme=0x7f0c0009;
    public static final int AppTheme_FullScreen=0x7f0c0003;
    public static final int CustomDialog=0x7f0c0002;
    public static final int MyHoloTheme=0x7f0c0007;
    public static final int NoTitleDialog=0x7f0c0001;
    public static final int PhotoGridLayout=0x7f0c0004;
    public static final int WaitingDialog=0x7f0c0000;
    public static final int myRatingBar=0x7f0c0005;
    public static final int myShareTheme=0x7f0c0006;
}
