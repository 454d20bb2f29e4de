package com.pelvolio.common;

/**
 * Menu resource ID 0x7F0D0000 for MenuInflater. It is unrelated to R$id.menu (0x7F09007A) and to
 * R$drawable.menu.
 */
public final class R$menu {
    public R$menu() {
    }

    public static final int main_menu = 2131558400;
}
