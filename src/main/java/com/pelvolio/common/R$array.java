package com.pelvolio.common;

/**
 * Array resource ID 0x7F0B0000 (package 0x7F, type 0x0B, entry 0). The elements are read through
 * Resources, never from this int.
 */
public final class R$array {
    public R$array() {
    }

    public static final int pic_options = 2131427328;
}
