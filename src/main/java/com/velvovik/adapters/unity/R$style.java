/*
 * Declares four consecutive int constants, 0x7f1301ea to 0x7f1301ed, ordered both by ASCII name
 * and by value.
 */
package com.velvovik.adapters.unity;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f1301ea;

  public static final int mbridge_reward_theme = 0x7f1301eb;

  public static final int mbridge_transparent_common_activity_style = 0x7f1301ec;

  public static final int mbridge_transparent_theme = 0x7f1301ed;
}
