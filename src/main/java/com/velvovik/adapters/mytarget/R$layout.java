/*
 * Gives each mbridge layout name a fixed int ID in the 0x7f0d type block, the value that Android
 * inflation and setContentView calls take to build a view tree. Values rise strictly with the
 * listed names, so each one is unique. They run from entry 0x0076 (118) to 0x009b (155), with
 * gaps.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps layout resources identifiers.
 */
public final class R$layout {
    public static final int mbridge_bt_container = 0x7f0d0076;
    /**
     * Entry 0x0078 is skipped between mbridge_cm_alertview and mbridge_cm_feedbackview, and 0x007d
     * to 0x0080 are skipped before mbridge_order_layout_item, so no ID here may be derived by
     * offset.
     */
    public static final int mbridge_cm_alertview = 0x7f0d0077;
    public static final int mbridge_cm_feedbackview = 0x7f0d0079;
    public static final int mbridge_cm_loading_layout = 0x7f0d007a;
    public static final int mbridge_interstitial_activity = 0x7f0d007b;
    public static final int mbridge_more_offer_activity = 0x7f0d007c;
    public static final int mbridge_order_layout_item = 0x7f0d0081;
    /**
     * Landscape and portrait versions, such as the two order_layout_list fields, are separate IDs;
     * this class holds nothing that picks one by screen orientation.
     */
    public static final int mbridge_order_layout_list_landscape = 0x7f0d0082;
    public static final int mbridge_order_layout_list_portrait = 0x7f0d0083;
    public static final int mbridge_playercommon_player_view = 0x7f0d0084;
    public static final int mbridge_reward_activity_video_templete = 0x7f0d0085;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0086;
    public static final int mbridge_reward_clickable_cta = 0x7f0d0087;
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0088;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0089;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d008a;
    public static final int mbridge_reward_endcard_h5 = 0x7f0d008b;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d008c;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d008d;
    public static final int mbridge_reward_endcard_native_hor = 0x7f0d008e;
    public static final int mbridge_reward_endcard_native_land = 0x7f0d008f;
    public static final int mbridge_reward_endcard_vast = 0x7f0d0090;
    public static final int mbridge_reward_layer_floor = 0x7f0d0091;
    /**
     * The numbers 302, 802 and 904 are part of the field names only; the IDs themselves are
     * consecutive entries 0x0092 to 0x0094.
     */
    public static final int mbridge_reward_layer_floor_302 = 0x7f0d0092;
    public static final int mbridge_reward_layer_floor_802 = 0x7f0d0093;
    public static final int mbridge_reward_layer_floor_904 = 0x7f0d0094;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0095;
    public static final int mbridge_reward_more_offer_view = 0x7f0d0096;
    public static final int mbridge_reward_videoend_cover = 0x7f0d0097;
    public static final int mbridge_reward_videoview_item = 0x7f0d0098;
    public static final int mbridge_reward_view_tag_item = 0x7f0d0099;
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d009a;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d009b;
}
