/*
 * Gives each mbridge view ID name a fixed int value in the 0x7f0a type block, the kind of value
 * that Android view lookups such as findViewById take. All values rise strictly in listing order,
 * and that order follows character codes rather than case-blind alphabetical order. An ID names a
 * view slot, not one particular view, and the same ID can appear in more than one layout. The
 * layout being searched decides which view an ID resolves to.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps id resources identifiers.
 */
public final class R$id {
    /**
     * Worked example: 0x7f0a01a9 has type byte 0x0a and entry 0x01a9, which is 425. Entries then
     * rise by one per line to 0x01b8 at mbridge_ec_layout_top.
     */
    public static final int mbridge_animation_click_view = 0x7f0a01a9;
    public static final int mbridge_bottom_finger_bg = 0x7f0a01aa;
    public static final int mbridge_bottom_icon_iv = 0x7f0a01ab;
    public static final int mbridge_bottom_item_rl = 0x7f0a01ac;
    public static final int mbridge_bottom_iv = 0x7f0a01ad;
    public static final int mbridge_bottom_play_bg = 0x7f0a01ae;
    public static final int mbridge_bottom_ration = 0x7f0a01af;
    public static final int mbridge_bottom_title_tv = 0x7f0a01b0;
    /**
     * This mbridge_bt_container is 0x7f0a01b1, while R$layout has a field with the same name at
     * 0x7f0d0076. The type bytes differ, so the two are not interchangeable; passing a view ID
     * where a layout ID is expected names a different resource or none.
     */
    public static final int mbridge_bt_container = 0x7f0a01b1;
    public static final int mbridge_bt_container_root = 0x7f0a01b2;
    public static final int mbridge_center_view = 0x7f0a01b3;
    public static final int mbridge_choice_frl = 0x7f0a01b4;
    public static final int mbridge_choice_one_countdown_tv = 0x7f0a01b5;
    public static final int mbridge_cta_layout = 0x7f0a01b6;
    public static final int mbridge_ec_layout_center = 0x7f0a01b7;
    public static final int mbridge_ec_layout_top = 0x7f0a01b8;
    /**
     * The entries jump from 0x01b8 to 0x01c6 before this field, so a range check over these IDs
     * would take in values not named here.
     */
    public static final int mbridge_interstitial_iv_close = 0x7f0a01c6;
    public static final int mbridge_interstitial_pb = 0x7f0a01c7;
    public static final int mbridge_interstitial_wv = 0x7f0a01c8;
    public static final int mbridge_iv_adbanner = 0x7f0a01c9;
    public static final int mbridge_iv_adbanner_bg = 0x7f0a01ca;
    public static final int mbridge_iv_appicon = 0x7f0a01cb;
    public static final int mbridge_iv_close = 0x7f0a01cc;
    public static final int mbridge_iv_flag = 0x7f0a01cd;
    public static final int mbridge_iv_icon = 0x7f0a01ce;
    public static final int mbridge_iv_iconbg = 0x7f0a01cf;
    public static final int mbridge_iv_link = 0x7f0a01d0;
    public static final int mbridge_iv_logo = 0x7f0a01d1;
    public static final int mbridge_iv_vastclose = 0x7f0a01d7;
    public static final int mbridge_iv_vastok = 0x7f0a01d8;
    public static final int mbridge_layout_bottomLayout = 0x7f0a01d9;
    /**
     * The ten lv_ fields sit at consecutive entries 0x01dc to 0x01e5, after a skip from 0x01d9.
     * They share the lv_ prefix only in their names; the values carry no group marker.
     */
    public static final int mbridge_lv_desc_tv = 0x7f0a01dc;
    public static final int mbridge_lv_icon_iv = 0x7f0a01dd;
    public static final int mbridge_lv_item_rl = 0x7f0a01de;
    public static final int mbridge_lv_iv = 0x7f0a01df;
    public static final int mbridge_lv_iv_bg = 0x7f0a01e0;
    public static final int mbridge_lv_iv_burl = 0x7f0a01e1;
    public static final int mbridge_lv_iv_cover = 0x7f0a01e2;
    public static final int mbridge_lv_sv_starlevel = 0x7f0a01e3;
    public static final int mbridge_lv_title_tv = 0x7f0a01e4;
    public static final int mbridge_lv_tv_install = 0x7f0a01e5;
    public static final int mbridge_more_offer_ll_item = 0x7f0a01e6;
    public static final int mbridge_moreoffer_hls = 0x7f0a01e7;
    public static final int mbridge_native_ec_controller = 0x7f0a01e9;
    public static final int mbridge_native_ec_layer_layout = 0x7f0a01ea;
    public static final int mbridge_native_ec_layout = 0x7f0a01eb;
    public static final int mbridge_native_endcard_feed_btn = 0x7f0a01ec;
    public static final int mbridge_native_order_camp_controller = 0x7f0a01ed;
    public static final int mbridge_native_order_camp_feed_btn = 0x7f0a01ee;
    public static final int mbridge_order_view_h_lv = 0x7f0a01f3;
    public static final int mbridge_order_view_iv_close = 0x7f0a01f4;
    public static final int mbridge_order_view_lv = 0x7f0a01f5;
    public static final int mbridge_order_viewed_tv = 0x7f0a01f6;
    public static final int mbridge_playercommon_ll_loading = 0x7f0a01f7;
    public static final int mbridge_playercommon_ll_sur_container = 0x7f0a01f8;
    public static final int mbridge_playercommon_rl_root = 0x7f0a01f9;
    /**
     * mbridge_progressBar and mbridge_progressBar1 are two separate IDs, 0x7f0a01fb and
     * 0x7f0a01fc; the trailing digit is part of the name and implies no indexing.
     */
    public static final int mbridge_progressBar = 0x7f0a01fb;
    public static final int mbridge_progressBar1 = 0x7f0a01fc;
    public static final int mbridge_reward_bottom_widget = 0x7f0a01fd;
    public static final int mbridge_reward_choice_one_like_iv = 0x7f0a01fe;
    public static final int mbridge_reward_click_tv = 0x7f0a01ff;
    public static final int mbridge_reward_cta_layout = 0x7f0a0200;
    public static final int mbridge_reward_desc_tv = 0x7f0a0201;
    public static final int mbridge_reward_end_card_item_iv = 0x7f0a0202;
    public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0203;
    public static final int mbridge_reward_end_card_like_tv = 0x7f0a0204;
    public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0205;
    public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0206;
    public static final int mbridge_reward_icon_riv = 0x7f0a0207;
    public static final int mbridge_reward_logo_iv = 0x7f0a0208;
    public static final int mbridge_reward_popview = 0x7f0a0209;
    public static final int mbridge_reward_root_container = 0x7f0a020a;
    public static final int mbridge_reward_segment_progressbar = 0x7f0a020b;
    public static final int mbridge_reward_stars_mllv = 0x7f0a020c;
    public static final int mbridge_reward_title_tv = 0x7f0a020d;
    public static final int mbridge_rl_content = 0x7f0a020e;
    public static final int mbridge_rl_playing_close = 0x7f0a0210;
    public static final int mbridge_sound_switch = 0x7f0a0211;
    public static final int mbridge_sv_starlevel = 0x7f0a0212;
    public static final int mbridge_tag_icon = 0x7f0a0213;
    public static final int mbridge_tag_title = 0x7f0a0214;
    public static final int mbridge_temp_container = 0x7f0a0215;
    /**
     * mbridge_textView (0x7f0a0216) comes before mbridge_text_layout (0x7f0a0217) because 'V' is
     * character 86 and '_' is 95, which matches the ascending order the values follow.
     */
    public static final int mbridge_textView = 0x7f0a0216;
    public static final int mbridge_text_layout = 0x7f0a0217;
    public static final int mbridge_title_layout = 0x7f0a0219;
    public static final int mbridge_top_control = 0x7f0a021a;
    /**
     * The top_ and bottom_ groups mirror each other field for field (finger_bg, icon_iv, item_rl,
     * iv, play_bg, ration, title_tv). Each set is consecutive, but the values of the two sets are
     * otherwise unrelated.
     */
    public static final int mbridge_top_finger_bg = 0x7f0a021b;
    public static final int mbridge_top_icon_iv = 0x7f0a021c;
    public static final int mbridge_top_item_rl = 0x7f0a021d;
    public static final int mbridge_top_iv = 0x7f0a021e;
    public static final int mbridge_top_play_bg = 0x7f0a021f;
    public static final int mbridge_top_ration = 0x7f0a0220;
    public static final int mbridge_top_title_tv = 0x7f0a0221;
    public static final int mbridge_tv_appdesc = 0x7f0a0222;
    public static final int mbridge_tv_apptitle = 0x7f0a0223;
    public static final int mbridge_tv_count = 0x7f0a0224;
    public static final int mbridge_tv_cta = 0x7f0a0225;
    public static final int mbridge_tv_desc = 0x7f0a0226;
    public static final int mbridge_tv_install = 0x7f0a0227;
    public static final int mbridge_tv_number = 0x7f0a0228;
    public static final int mbridge_tv_number_layout = 0x7f0a0229;
    public static final int mbridge_tv_reward_status = 0x7f0a022a;
    public static final int mbridge_tv_title = 0x7f0a022b;
    public static final int mbridge_tv_vasttag = 0x7f0a022c;
    public static final int mbridge_tv_vasttitle = 0x7f0a022d;
    public static final int mbridge_vec_btn = 0x7f0a022e;
    public static final int mbridge_vec_iv_close = 0x7f0a022f;
    public static final int mbridge_vec_iv_icon = 0x7f0a0230;
    public static final int mbridge_vec_tv_desc = 0x7f0a0231;
    public static final int mbridge_vec_tv_title = 0x7f0a0232;
    public static final int mbridge_vfpv = 0x7f0a0233;
    public static final int mbridge_vfpv_fl = 0x7f0a0234;
    /**
     * The alertview IDs run from 0x0235 to 0x0238 and then to 0x023a, so 0x7f0a0239 matches no
     * field in this class.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0235;
    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0236;
    public static final int mbridge_video_common_alertview_contentview = 0x7f0a0237;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0238;
    public static final int mbridge_video_common_alertview_titleview = 0x7f0a023a;
    public static final int mbridge_video_progress_bar = 0x7f0a023b;
    /**
     * The four templete fields take consecutive entries 0x023c to 0x023f (572 to 575).
     */
    public static final int mbridge_video_templete_container = 0x7f0a023c;
    public static final int mbridge_video_templete_progressbar = 0x7f0a023d;
    public static final int mbridge_video_templete_videoview = 0x7f0a023e;
    public static final int mbridge_video_templete_webview_parent = 0x7f0a023f;
    public static final int mbridge_videoview_bg = 0x7f0a0240;
    public static final int mbridge_viewgroup_ctaroot = 0x7f0a0242;
    /**
     * The class ends at 0x7f0a0244 (entry 580), after a skip past 0x0241. Because every field is
     * final and constant, these values can serve as case labels in a switch on a clicked view's
     * ID.
     */
    public static final int mbridge_windwv_close = 0x7f0a0243;
    public static final int mbridge_windwv_content_rl = 0x7f0a0244;
}
