/*
 * Holds the single raw resource ID, beep, with type byte 0x04.
 */
package com.zentenix.emojicon;

public final class R$raw {
    public static final int beep=0x7f040000;
}
