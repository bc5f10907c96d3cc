/*
 * Holds one integer resource ID: package 0x7f, type 0x0d, entry zero.
 */
package com.soldabex.safe.ln;

public final class R$integer {
  public static final int default_circle_indicator_orientation=0x7f0d0000;
}
