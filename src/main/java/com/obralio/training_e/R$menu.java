/*
 * Holds the ID of the one menu resource, type 0x0d, entry 0.
 */
package com.obralio.training_e;

public final class R$menu {
    public static final int main_menu=0x7f0d0000;
  }
