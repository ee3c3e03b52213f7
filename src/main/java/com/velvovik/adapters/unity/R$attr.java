/*
 * Holds six int constants numbered consecutively from 0x7f040104 to 0x7f040109, declared in
 * ascending value and name order.
 */
package com.velvovik.adapters.unity;

public final class R$attr {
  public static final int mbridge_click = 0x7f040104;

  public static final int mbridge_data = 0x7f040105;

  public static final int mbridge_effect = 0x7f040106;

  public static final int mbridge_effect_strategy = 0x7f040107;

  public static final int mbridge_report = 0x7f040108;

  public static final int mbridge_strategy = 0x7f040109;
}
