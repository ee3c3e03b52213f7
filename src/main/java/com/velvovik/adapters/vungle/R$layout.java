/*
 * Holds int ids for layout resources, each naming one layout by a constant field; all values start
 * with 0x7f0d and run from 0x7f0d0076 to 0x7f0d009b. Sibling pairs such as the landscape and
 * portrait end card layouts get separate ids, so choosing between them is left to the code that
 * reads them.
 */
package com.velvovik.adapters.vungle;

public final class R$layout {
    /**
     * The ids are not contiguous. mbridge_cm_alertview is 0x7f0d0077 and mbridge_cm_feedbackview
     * is 0x7f0d0079, and mbridge_more_offer_activity at 0x7f0d007c is followed by
     * mbridge_order_layout_item at 0x7f0d0081. This mbridge_bt_container is a different number
     * from the view id of the same name in the id holder.
     */
    public static final int mbridge_bt_container = 0x7f0d0076,
            mbridge_cm_alertview = 0x7f0d0077, mbridge_cm_feedbackview = 0x7f0d0079,
            mbridge_cm_loading_layout = 0x7f0d007a, mbridge_interstitial_activity = 0x7f0d007b,
            mbridge_more_offer_activity = 0x7f0d007c,
            mbridge_order_layout_item = 0x7f0d0081,
            mbridge_order_layout_list_landscape = 0x7f0d0082,
            mbridge_order_layout_list_portrait = 0x7f0d0083,
            mbridge_playercommon_player_view = 0x7f0d0084,
            mbridge_reward_activity_video_templete = 0x7f0d0085,
            mbridge_reward_activity_video_templete_transparent = 0x7f0d0086,
            mbridge_reward_clickable_cta = 0x7f0d0087,
            mbridge_reward_end_card_layout_landscape = 0x7f0d0088,
            mbridge_reward_end_card_layout_portrait = 0x7f0d0089,
            mbridge_reward_end_card_more_offer_item = 0x7f0d008a,
            mbridge_reward_endcard_h5 = 0x7f0d008b,
            mbridge_reward_endcard_native_half_landscape = 0x7f0d008c,
            mbridge_reward_endcard_native_half_portrait = 0x7f0d008d,
            mbridge_reward_endcard_native_hor = 0x7f0d008e,
            mbridge_reward_endcard_native_land = 0x7f0d008f,
            mbridge_reward_endcard_vast = 0x7f0d0090,
            mbridge_reward_layer_floor = 0x7f0d0091, mbridge_reward_layer_floor_302 = 0x7f0d0092,
            mbridge_reward_layer_floor_802 = 0x7f0d0093, mbridge_reward_layer_floor_904 = 0x7f0d0094,
            mbridge_reward_layer_floor_bottom = 0x7f0d0095,
            mbridge_reward_more_offer_view = 0x7f0d0096,
            mbridge_reward_videoend_cover = 0x7f0d0097,
            mbridge_reward_videoview_item = 0x7f0d0098, mbridge_reward_view_tag_item = 0x7f0d0099,
            mbridge_same_choice_one_layout_landscape = 0x7f0d009a,
            mbridge_same_choice_one_layout_portrait = 0x7f0d009b;
}
