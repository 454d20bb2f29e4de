/*
 * Holds the single menu resource ID, main_menu, with type byte 0x0d.
 */
package com.zentenix.emojicon;

public final class R$menu {
    public static final int main_menu=0x7f0d0000;
}
