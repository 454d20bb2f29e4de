package com.pelvolio.common;

/**
 * Raw resource ID 0x7F040000. openRawResource returns a stream, and the caller must close it.
 */
public final class R$raw {
    public R$raw() {
    }

    public static final int beep = 2130968576;
}
