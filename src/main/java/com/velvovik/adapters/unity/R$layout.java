/*
 * Declares 33 named int constants with values from 0x7f0d0076 to 0x7f0d009b, listed in ASCII name
 * order with the values rising alongside. Two gaps, one value after 0x7f0d0077 and four after
 * 0x7f0d007c, explain why the 38-value span holds only 33 entries.
 */
package com.velvovik.adapters.unity;

public final class R$layout {
  /**
   * This entry shares its field name with one in R$id, but the 0x7f0d upper half keeps this value
   * distinct from 0x7f0a01b1 there.
   */
  public static final int mbridge_bt_container = 0x7f0d0076;

  public static final int mbridge_cm_alertview = 0x7f0d0077;

  /**
   * 0x7f0d0078 is unused, so this entry sits two above cm_alertview.
   */
  public static final int mbridge_cm_feedbackview = 0x7f0d0079;

  public static final int mbridge_cm_loading_layout = 0x7f0d007a;

  public static final int mbridge_interstitial_activity = 0x7f0d007b;

  public static final int mbridge_more_offer_activity = 0x7f0d007c;

  /**
   * 0x7f0d007d through 0x7f0d0080 are unused, and the remaining entries from here to the end are
   * consecutive.
   */
  public static final int mbridge_order_layout_item = 0x7f0d0081;

  public static final int mbridge_order_layout_list_landscape = 0x7f0d0082;

  public static final int mbridge_order_layout_list_portrait = 0x7f0d0083;

  public static final int mbridge_playercommon_player_view = 0x7f0d0084;

  public static final int mbridge_reward_activity_video_templete = 0x7f0d0085;

  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0086;

  public static final int mbridge_reward_clickable_cta = 0x7f0d0087;

  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0088;

  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0089;

  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d008a;

  /**
   * endcard_h5 follows end_card_more_offer_item because '_' (0x5f) sorts before 'c' (0x63).
   */
  public static final int mbridge_reward_endcard_h5 = 0x7f0d008b;

  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d008c;

  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d008d;

  public static final int mbridge_reward_endcard_native_hor = 0x7f0d008e;

  public static final int mbridge_reward_endcard_native_land = 0x7f0d008f;

  public static final int mbridge_reward_endcard_vast = 0x7f0d0090;

  public static final int mbridge_reward_layer_floor = 0x7f0d0091;

  public static final int mbridge_reward_layer_floor_302 = 0x7f0d0092;

  public static final int mbridge_reward_layer_floor_802 = 0x7f0d0093;

  public static final int mbridge_reward_layer_floor_904 = 0x7f0d0094;

  /**
   * floor_bottom comes after floor_904 because digits sort before lowercase letters in ASCII.
   */
  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0095;

  public static final int mbridge_reward_more_offer_view = 0x7f0d0096;

  public static final int mbridge_reward_videoend_cover = 0x7f0d0097;

  public static final int mbridge_reward_videoview_item = 0x7f0d0098;

  public static final int mbridge_reward_view_tag_item = 0x7f0d0099;

  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d009a;

  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d009b;
}
