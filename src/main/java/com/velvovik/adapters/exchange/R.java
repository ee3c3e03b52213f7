package com.velvovik.adapters.exchange;

public final class R {
    public static final class anim {
        public static final int mbridge_reward_activity_open = 0x7f010019;
        public static final int mbridge_reward_activity_stay = 0x7f01001a;
    }

    public static final class array {
    }

    public static final class attr {
        public static final int mbridge_click = 0x7f040104;
        public static final int mbridge_data = 0x7f040105;
        public static final int mbridge_effect = 0x7f040106;
        public static final int mbridge_effect_strategy = 0x7f040107;
        public static final int mbridge_report = 0x7f040108;
        public static final int mbridge_strategy = 0x7f040109;
    }

    public static final class color {
        public static final int mbridge_black = 0x7f0600ad;
        public static final int mbridge_black_66 = 0x7f0600ae;
        public static final int mbridge_black_alpha_50 = 0x7f0600af;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600b0;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600b1;
        public static final int mbridge_color_999999 = 0x7f0600b2;
        public static final int mbridge_color_cc000000 = 0x7f0600b3;
        public static final int mbridge_common_white = 0x7f0600b4;
        public static final int mbridge_cpb_blue = 0x7f0600b5;
        public static final int mbridge_cpb_blue_dark = 0x7f0600b6;
        public static final int mbridge_cpb_green = 0x7f0600b7;
        public static final int mbridge_cpb_green_dark = 0x7f0600b8;
        public static final int mbridge_cpb_grey = 0x7f0600b9;
        public static final int mbridge_cpb_red = 0x7f0600ba;
        public static final int mbridge_cpb_red_dark = 0x7f0600bb;
        public static final int mbridge_cpb_white = 0x7f0600bc;
        public static final int mbridge_dd_grey = 0x7f0600bd;
        public static final int mbridge_ee_grey = 0x7f0600be;
        public static final int mbridge_interstitial_black = 0x7f0600bf;
        public static final int mbridge_interstitial_white = 0x7f0600c0;
        public static final int mbridge_more_offer_list_bg = 0x7f0600c1;
        public static final int mbridge_purple_200 = 0x7f0600c8;
        public static final int mbridge_purple_500 = 0x7f0600c9;
        public static final int mbridge_purple_700 = 0x7f0600ca;
        public static final int mbridge_reward_black = 0x7f0600cb;
        public static final int mbridge_reward_cta_bg = 0x7f0600cc;
        public static final int mbridge_reward_desc_textcolor = 0x7f0600cd;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f0600ce;
        public static final int mbridge_reward_endcard_land_bg = 0x7f0600cf;
        public static final int mbridge_reward_endcard_line_bg = 0x7f0600d0;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f0600d1;
        public static final int mbridge_reward_kiloo_background = 0x7f0600d2;
        public static final int mbridge_reward_layer_text_bg = 0x7f0600d3;
        public static final int mbridge_reward_minicard_bg = 0x7f0600d4;
        public static final int mbridge_reward_six_black_transparent = 0x7f0600d5;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f0600d6;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f0600d7;
        public static final int mbridge_reward_title_textcolor = 0x7f0600d8;
        public static final int mbridge_reward_white = 0x7f0600d9;
        public static final int mbridge_teal_200 = 0x7f0600da;
        public static final int mbridge_teal_700 = 0x7f0600db;
        public static final int mbridge_video_common_alertview_bg = 0x7f0600dc;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600dd;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600de;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600df;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600e0;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600e1;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600e2;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0600e3;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600e4;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0600e5;
        public static final int mbridge_white = 0x7f0600e6;
    }

    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f070119;
        public static final int mbridge_video_common_alertview_button_height = 0x7f07011a;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f07011b;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f07011c;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f07011d;
        public static final int mbridge_video_common_alertview_button_width = 0x7f07011e;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f07011f;
        public static final int mbridge_video_common_alertview_content_size = 0x7f070120;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070121;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070122;
        public static final int mbridge_video_common_alertview_title_size = 0x7f070123;
    }

    public static final class drawable {
        public static final int mbridge_banner_close = 0x7f08017c;
        public static final int mbridge_bottom_media_control = 0x7f08017d;
        public static final int mbridge_cm_alertview_bg = 0x7f08017e;
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f08017f;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080180;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080181;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f080182;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080183;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080184;
        public static final int mbridge_cm_backward = 0x7f080185;
        public static final int mbridge_cm_backward_disabled = 0x7f080186;
        public static final int mbridge_cm_backward_nor = 0x7f080187;
        public static final int mbridge_cm_backward_selected = 0x7f080188;
        public static final int mbridge_cm_btn_shake = 0x7f080189;
        public static final int mbridge_cm_circle_50black = 0x7f08018a;
        public static final int mbridge_cm_end_animation = 0x7f08018b;
        public static final int mbridge_cm_exits = 0x7f08018c;
        public static final int mbridge_cm_exits_nor = 0x7f08018d;
        public static final int mbridge_cm_exits_selected = 0x7f08018e;
        public static final int mbridge_cm_feedback_btn_bg = 0x7f08018f;
        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080190;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080191;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080192;
        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080193;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080194;
        public static final int mbridge_cm_forward = 0x7f080195;
        public static final int mbridge_cm_forward_disabled = 0x7f080196;
        public static final int mbridge_cm_forward_nor = 0x7f080197;
        public static final int mbridge_cm_forward_selected = 0x7f080198;
        public static final int mbridge_cm_head = 0x7f080199;
        public static final int mbridge_cm_highlight = 0x7f08019a;
        public static final int mbridge_cm_progress = 0x7f08019b;
        public static final int mbridge_cm_progress_drawable = 0x7f08019c;
        public static final int mbridge_cm_progress_icon = 0x7f08019d;
        public static final int mbridge_cm_refresh = 0x7f08019e;
        public static final int mbridge_cm_refresh_nor = 0x7f08019f;
        public static final int mbridge_cm_refresh_selected = 0x7f0801a0;
        public static final int mbridge_cm_tail = 0x7f0801a1;
        public static final int mbridge_download_message_dialog_star_sel = 0x7f0801a4;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f0801a5;
        public static final int mbridge_finger_media_control = 0x7f0801a6;
        public static final int mbridge_icon_click_circle = 0x7f0801a7;
        public static final int mbridge_icon_click_hand = 0x7f0801a8;
        public static final int mbridge_icon_play_bg = 0x7f0801a9;
        public static final int mbridge_interstitial_close = 0x7f0801aa;
        public static final int mbridge_interstitial_over = 0x7f0801ab;
        public static final int mbridge_order_layout_list_bg = 0x7f0801c5;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0801c6;
        public static final int mbridge_reward_close = 0x7f0801c7;
        public static final int mbridge_reward_close_ec = 0x7f0801c8;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f0801c9;
        public static final int mbridge_reward_end_land_shape = 0x7f0801ca;
        public static final int mbridge_reward_end_pager_logo = 0x7f0801cb;
        public static final int mbridge_reward_end_shape_oval = 0x7f0801cc;
        public static final int mbridge_reward_flag_cn = 0x7f0801cd;
        public static final int mbridge_reward_flag_en = 0x7f0801ce;
        public static final int mbridge_reward_more_offer_default_bg = 0x7f0801cf;
        public static final int mbridge_reward_notice = 0x7f0801d0;
        public static final int mbridge_reward_popview_close = 0x7f0801d1;
        public static final int mbridge_reward_shape_choice = 0x7f0801d2;
        public static final int mbridge_reward_shape_choice_rl = 0x7f0801d3;
        public static final int mbridge_reward_shape_end_pager = 0x7f0801d4;
        public static final int mbridge_reward_shape_mf_selector = 0x7f0801d5;
        public static final int mbridge_reward_shape_mof_like_normal = 0x7f0801d6;
        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0801d7;
        public static final int mbridge_reward_shape_order = 0x7f0801d8;
        public static final int mbridge_reward_shape_order_history = 0x7f0801d9;
        public static final int mbridge_reward_shape_progress = 0x7f0801da;
        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0801db;
        public static final int mbridge_reward_sound_close = 0x7f0801dc;
        public static final int mbridge_reward_sound_open = 0x7f0801dd;
        public static final int mbridge_reward_two_title_arabia_land = 0x7f0801de;
        public static final int mbridge_reward_two_title_arabia_por = 0x7f0801df;
        public static final int mbridge_reward_two_title_en_land = 0x7f0801e0;
        public static final int mbridge_reward_two_title_en_por = 0x7f0801e1;
        public static final int mbridge_reward_two_title_france_land = 0x7f0801e2;
        public static final int mbridge_reward_two_title_france_por = 0x7f0801e3;
        public static final int mbridge_reward_two_title_germany_land = 0x7f0801e4;
        public static final int mbridge_reward_two_title_germany_por = 0x7f0801e5;
        public static final int mbridge_reward_two_title_japan_land = 0x7f0801e6;
        public static final int mbridge_reward_two_title_japan_por = 0x7f0801e7;
        public static final int mbridge_reward_two_title_korea_land = 0x7f0801e8;
        public static final int mbridge_reward_two_title_korea_por = 0x7f0801e9;
        public static final int mbridge_reward_two_title_russian_land = 0x7f0801ea;
        public static final int mbridge_reward_two_title_russian_por = 0x7f0801eb;
        public static final int mbridge_reward_two_title_zh = 0x7f0801ec;
        public static final int mbridge_reward_two_title_zh_trad = 0x7f0801ed;
        public static final int mbridge_reward_user = 0x7f0801ee;
        public static final int mbridge_reward_vast_end_close = 0x7f0801ef;
        public static final int mbridge_reward_vast_end_ok = 0x7f0801f0;
        public static final int mbridge_reward_video_icon = 0x7f0801f1;
        public static final int mbridge_reward_video_progress_bg = 0x7f0801f2;
        public static final int mbridge_reward_video_progressbar_bg = 0x7f0801f3;
        public static final int mbridge_reward_video_time_count_num_bg = 0x7f0801f4;
        public static final int mbridge_shape_btn = 0x7f0801f5;
        public static final int mbridge_shape_line = 0x7f0801f6;
        public static final int mbridge_shape_splash_corners_14 = 0x7f0801f7;
        public static final int mbridge_slide_hand = 0x7f0801f8;
        public static final int mbridge_slide_rightarrow = 0x7f0801f9;
        public static final int mbridge_splash_adchoice = 0x7f0801fa;
        public static final int mbridge_splash_button_bg_gray = 0x7f0801fb;
        public static final int mbridge_splash_button_bg_gray_55 = 0x7f0801fc;
        public static final int mbridge_splash_button_bg_green = 0x7f0801fd;
        public static final int mbridge_splash_close_bg = 0x7f0801fe;
        public static final int mbridge_splash_notice = 0x7f0801ff;
        public static final int mbridge_video_common_full_star = 0x7f080200;
        public static final int mbridge_video_common_full_while_star = 0x7f080201;
        public static final int mbridge_video_common_half_star = 0x7f080202;
    }

    public static final class font {
    }

    public static final class id {
        public static final int mbridge_animation_click_view = 0x7f0a01a9;
        public static final int mbridge_bottom_finger_bg = 0x7f0a01aa;
        public static final int mbridge_bottom_icon_iv = 0x7f0a01ab;
        public static final int mbridge_bottom_item_rl = 0x7f0a01ac;
        public static final int mbridge_bottom_iv = 0x7f0a01ad;
        public static final int mbridge_bottom_play_bg = 0x7f0a01ae;
        public static final int mbridge_bottom_ration = 0x7f0a01af;
        public static final int mbridge_bottom_title_tv = 0x7f0a01b0;
        public static final int mbridge_bt_container = 0x7f0a01b1;
        public static final int mbridge_bt_container_root = 0x7f0a01b2;
        public static final int mbridge_center_view = 0x7f0a01b3;
        public static final int mbridge_choice_frl = 0x7f0a01b4;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0a01b5;
        public static final int mbridge_cta_layout = 0x7f0a01b6;
        public static final int mbridge_ec_layout_center = 0x7f0a01b7;
        public static final int mbridge_ec_layout_top = 0x7f0a01b8;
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
        public static final int mbridge_textView = 0x7f0a0216;
        public static final int mbridge_text_layout = 0x7f0a0217;
        public static final int mbridge_title_layout = 0x7f0a0219;
        public static final int mbridge_top_control = 0x7f0a021a;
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
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0235;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0236;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0a0237;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0238;
        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0239;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0a023a;
        public static final int mbridge_video_progress_bar = 0x7f0a023b;
        public static final int mbridge_video_templete_container = 0x7f0a023c;
        public static final int mbridge_video_templete_progressbar = 0x7f0a023d;
        public static final int mbridge_video_templete_videoview = 0x7f0a023e;
        public static final int mbridge_video_templete_webview_parent = 0x7f0a023f;
        public static final int mbridge_videoview_bg = 0x7f0a0240;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0a0242;
        public static final int mbridge_windwv_close = 0x7f0a0243;
        public static final int mbridge_windwv_content_rl = 0x7f0a0244;
    }

    public static final class layout {
        public static final int mbridge_bt_container = 0x7f0d0076;
        public static final int mbridge_cm_alertview = 0x7f0d0077;
        public static final int mbridge_cm_feedback_notice_layout = 0x7f0d0078;
        public static final int mbridge_cm_feedbackview = 0x7f0d0079;
        public static final int mbridge_cm_loading_layout = 0x7f0d007a;
        public static final int mbridge_interstitial_activity = 0x7f0d007b;
        public static final int mbridge_more_offer_activity = 0x7f0d007c;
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
        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0095;
        public static final int mbridge_reward_more_offer_view = 0x7f0d0096;
        public static final int mbridge_reward_videoend_cover = 0x7f0d0097;
        public static final int mbridge_reward_videoview_item = 0x7f0d0098;
        public static final int mbridge_reward_view_tag_item = 0x7f0d0099;
        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d009a;
        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d009b;
    }

    public static final class menu {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 0x7f12012c;
        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12012d;
        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12012e;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f12012f;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f120130;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f120131;
        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120132;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f120133;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f120134;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f120135;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f120136;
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

    public static final class style {
        public static final int mbridge_common_activity_style = 0x7f1301ea;
        public static final int mbridge_reward_theme = 0x7f1301eb;
        public static final int mbridge_transparent_common_activity_style = 0x7f1301ec;
        public static final int mbridge_transparent_theme = 0x7f1301ed;
    }
}
