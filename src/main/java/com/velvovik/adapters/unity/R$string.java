/*
 * Declares fifteen named int constants from 0x7f12012c to 0x7f120141, in ascending order both by
 * value and by ASCII name.
 */
package com.velvovik.adapters.unity;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f12012c;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12012d;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12012e;

  /**
   * 0x7f12012f to 0x7f120131 are unused, so this entry is four above close_submit.
   */
  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120132;

  /**
   * Another gap of four values, 0x7f120133 to 0x7f120136, comes before this entry; from here the
   * values are consecutive to the end.
   */
  public static final int mbridge_cm_feedback_dialog_title = 0x7f120137;

  public static final int mbridge_reward_appdesc = 0x7f120138;

  public static final int mbridge_reward_apptitle = 0x7f120139;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f12013a;

  public static final int mbridge_reward_endcard_ad = 0x7f12013b;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f12013c;

  public static final int mbridge_reward_heat_count_unit = 0x7f12013d;

  public static final int mbridge_reward_install = 0x7f12013e;

  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12013f;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f120140;

  public static final int mbridge_reward_viewed_text_str = 0x7f120141;
}
