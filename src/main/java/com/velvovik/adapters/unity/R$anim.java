/*
 * Holds two name-keyed int constants whose values differ by exactly one.
 */
package com.velvovik.adapters.unity;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 0x7f010019;

  public static final int mbridge_reward_activity_stay = 0x7f01001a;
}
