/*
 * Supplies int ids for the views in this package's layouts, one constant per name, so view lookups
 * can use a field rather than a bare number. All ids start with 0x7f0a and run from 0x7f0a01a9 to
 * 0x7f0a0244. They are compile-time constants, copied into each class that uses them when it is
 * compiled, so a changed value reaches users only once they are rebuilt.
 */
package com.velvovik.adapters.vungle;

/**
 * The name mbridge_bt_container exists both here, as 0x7f0a01b1, and in the layout holder, as
 * 0x7f0d0076. The two are different numbers for different resource kinds, so the class written
 * before the name decides which one a caller gets. Swapping them would still compile because both
 * are ints.
 */
public final class R$id {
    /**
     * The sequence has many holes. mbridge_ec_layout_top is 0x7f0a01b8 while the next field,
     * mbridge_interstitial_iv_close, is 0x7f0a01c6, and mbridge_playercommon_rl_root at 0x7f0a01f9
     * is followed by mbridge_progressBar at 0x7f0a01fb. Values rise with the names in alphabetical
     * order, mixed case included: mbridge_layout_bottomLayout at 0x7f0a01d9 sits between
     * mbridge_iv_vastok and mbridge_lv_desc_tv. Callers should treat every id as opaque and never
     * step from one to another.
     */
    public static final int mbridge_animation_click_view = 0x7f0a01a9, mbridge_bottom_finger_bg = 0x7f0a01aa, mbridge_bottom_icon_iv = 0x7f0a01ab, mbridge_bottom_item_rl = 0x7f0a01ac, mbridge_bottom_iv = 0x7f0a01ad, mbridge_bottom_play_bg = 0x7f0a01ae, mbridge_bottom_ration = 0x7f0a01af, mbridge_bottom_title_tv = 0x7f0a01b0, mbridge_bt_container = 0x7f0a01b1, mbridge_bt_container_root = 0x7f0a01b2, mbridge_center_view = 0x7f0a01b3, mbridge_choice_frl = 0x7f0a01b4, mbridge_choice_one_countdown_tv = 0x7f0a01b5, mbridge_cta_layout = 0x7f0a01b6, mbridge_ec_layout_center = 0x7f0a01b7, mbridge_ec_layout_top = 0x7f0a01b8,
            mbridge_interstitial_iv_close = 0x7f0a01c6, mbridge_interstitial_pb = 0x7f0a01c7, mbridge_interstitial_wv = 0x7f0a01c8, mbridge_iv_adbanner = 0x7f0a01c9, mbridge_iv_adbanner_bg = 0x7f0a01ca, mbridge_iv_appicon = 0x7f0a01cb, mbridge_iv_close = 0x7f0a01cc, mbridge_iv_flag = 0x7f0a01cd, mbridge_iv_icon = 0x7f0a01ce, mbridge_iv_iconbg = 0x7f0a01cf,
            mbridge_iv_link = 0x7f0a01d0,
            mbridge_iv_logo = 0x7f0a01d1, mbridge_iv_vastclose = 0x7f0a01d7, mbridge_iv_vastok = 0x7f0a01d8, mbridge_layout_bottomLayout = 0x7f0a01d9, mbridge_lv_desc_tv = 0x7f0a01dc, mbridge_lv_icon_iv = 0x7f0a01dd,
            mbridge_lv_item_rl = 0x7f0a01de, mbridge_lv_iv = 0x7f0a01df, mbridge_lv_iv_bg = 0x7f0a01e0,
            mbridge_lv_iv_burl = 0x7f0a01e1, mbridge_lv_iv_cover = 0x7f0a01e2, mbridge_lv_sv_starlevel = 0x7f0a01e3,
            mbridge_lv_title_tv = 0x7f0a01e4, mbridge_lv_tv_install = 0x7f0a01e5, mbridge_more_offer_ll_item = 0x7f0a01e6, mbridge_moreoffer_hls = 0x7f0a01e7,
            mbridge_native_ec_controller = 0x7f0a01e9, mbridge_native_ec_layer_layout = 0x7f0a01ea, mbridge_native_ec_layout = 0x7f0a01eb, mbridge_native_endcard_feed_btn = 0x7f0a01ec, mbridge_native_order_camp_controller = 0x7f0a01ed, mbridge_native_order_camp_feed_btn = 0x7f0a01ee,
            mbridge_order_view_h_lv = 0x7f0a01f3, mbridge_order_view_iv_close = 0x7f0a01f4,
            mbridge_order_view_lv = 0x7f0a01f5, mbridge_order_viewed_tv = 0x7f0a01f6,
            mbridge_playercommon_ll_loading = 0x7f0a01f7, mbridge_playercommon_ll_sur_container = 0x7f0a01f8, mbridge_playercommon_rl_root = 0x7f0a01f9,
            mbridge_progressBar = 0x7f0a01fb, mbridge_progressBar1 = 0x7f0a01fc, mbridge_reward_bottom_widget = 0x7f0a01fd, mbridge_reward_choice_one_like_iv = 0x7f0a01fe, mbridge_reward_click_tv = 0x7f0a01ff, mbridge_reward_cta_layout = 0x7f0a0200, mbridge_reward_desc_tv = 0x7f0a0201, mbridge_reward_end_card_item_iv = 0x7f0a0202,
            mbridge_reward_end_card_item_title_tv = 0x7f0a0203, mbridge_reward_end_card_like_tv = 0x7f0a0204, mbridge_reward_end_card_more_offer_rl = 0x7f0a0205,
            mbridge_reward_end_card_offer_title_rl = 0x7f0a0206, mbridge_reward_icon_riv = 0x7f0a0207, mbridge_reward_logo_iv = 0x7f0a0208,
            mbridge_reward_popview = 0x7f0a0209, mbridge_reward_root_container = 0x7f0a020a, mbridge_reward_segment_progressbar = 0x7f0a020b,
            mbridge_reward_stars_mllv = 0x7f0a020c, mbridge_reward_title_tv = 0x7f0a020d,
            mbridge_rl_content = 0x7f0a020e,
            mbridge_rl_playing_close = 0x7f0a0210, mbridge_sound_switch = 0x7f0a0211, mbridge_sv_starlevel = 0x7f0a0212,
            mbridge_tag_icon = 0x7f0a0213, mbridge_tag_title = 0x7f0a0214, mbridge_temp_container = 0x7f0a0215,
            mbridge_textView = 0x7f0a0216, mbridge_text_layout = 0x7f0a0217,
            mbridge_title_layout = 0x7f0a0219, mbridge_top_control = 0x7f0a021a, mbridge_top_finger_bg = 0x7f0a021b, mbridge_top_icon_iv = 0x7f0a021c,
            mbridge_top_item_rl = 0x7f0a021d, mbridge_top_iv = 0x7f0a021e, mbridge_top_play_bg = 0x7f0a021f, mbridge_top_ration = 0x7f0a0220,
            mbridge_top_title_tv = 0x7f0a0221, mbridge_tv_appdesc = 0x7f0a0222, mbridge_tv_apptitle = 0x7f0a0223, mbridge_tv_count = 0x7f0a0224,
            mbridge_tv_cta = 0x7f0a0225, mbridge_tv_desc = 0x7f0a0226, mbridge_tv_install = 0x7f0a0227, mbridge_tv_number = 0x7f0a0228, mbridge_tv_number_layout = 0x7f0a0229, mbridge_tv_reward_status = 0x7f0a022a, mbridge_tv_title = 0x7f0a022b, mbridge_tv_vasttag = 0x7f0a022c, mbridge_tv_vasttitle = 0x7f0a022d,
            mbridge_vec_btn = 0x7f0a022e, mbridge_vec_iv_close = 0x7f0a022f,
            mbridge_vec_iv_icon = 0x7f0a0230, mbridge_vec_tv_desc = 0x7f0a0231,
            mbridge_vec_tv_title = 0x7f0a0232, mbridge_vfpv = 0x7f0a0233, mbridge_vfpv_fl = 0x7f0a0234, mbridge_video_common_alertview_cancel_button = 0x7f0a0235, mbridge_video_common_alertview_confirm_button = 0x7f0a0236, mbridge_video_common_alertview_contentview = 0x7f0a0237, mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0238,
            mbridge_video_common_alertview_titleview = 0x7f0a023a,
            mbridge_video_progress_bar = 0x7f0a023b, mbridge_video_templete_container = 0x7f0a023c,
            mbridge_video_templete_progressbar = 0x7f0a023d, mbridge_video_templete_videoview = 0x7f0a023e, mbridge_video_templete_webview_parent = 0x7f0a023f, mbridge_videoview_bg = 0x7f0a0240,
            mbridge_viewgroup_ctaroot = 0x7f0a0242, mbridge_windwv_close = 0x7f0a0243, mbridge_windwv_content_rl = 0x7f0a0244;
}
