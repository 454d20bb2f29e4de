/*
 * Holds the ID of the one raw resource, type 0x04, entry 0.
 */
package com.obralio.training_e;

public final class R$raw {
    public static final int beep=0x7f040000;
  }
