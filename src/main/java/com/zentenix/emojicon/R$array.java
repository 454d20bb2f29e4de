/*
 * Holds the integer resource ID of the one array resource, pic_options.
 */
package com.zentenix.emojicon;

public final class R$array {
    public static final int pic_options=0x7f0b0000;
}
