/*
 * Maps each drawable name used in this package to a fixed int id, all gathered in one long
 * declaration. Because every field is a static final int with a constant initializer, Java copies
 * the number into each class that reads it at that class's compile time, so editing a value here
 * only takes effect after those classes are rebuilt. The ids all begin with 0x7f08, which sets
 * them apart from the ids in the sibling holders that begin with 0x7f06, 0x7f0a and so on.
 */
package com.velvovik.adapters.vungle;

/**
 * Being final with only static members, the class cannot be extended to add or override ids. A new
 * drawable needs a new field here whose value matches the packaged resource; otherwise the number
 * names no matching drawable.
 */
public final class R$drawable {
        /**
         * Values climb with the alphabetical order of the names, from 0x7f08017c for
         * mbridge_banner_close to 0x7f080202 for mbridge_video_common_half_star, but with holes.
         * mbridge_cm_tail is 0x7f0801a1 and the next, mbridge_download_message_dialog_star_sel, is
         * 0x7f0801a4, while mbridge_interstitial_over at 0x7f0801ab is followed by
         * mbridge_order_layout_list_bg at 0x7f0801c5. So no id can be derived from a neighbour by
         * arithmetic. Every value is a plain int, so the compiler will not stop a drawable id from
         * being passed where a color or layout id is meant.
         */
        public static final int mbridge_banner_close = 0x7f08017c, mbridge_bottom_media_control = 0x7f08017d, mbridge_cm_alertview_bg = 0x7f08017e, mbridge_cm_alertview_cancel_bg = 0x7f08017f, mbridge_cm_alertview_cancel_bg_nor = 0x7f080180, mbridge_cm_alertview_cancel_bg_pressed = 0x7f080181, mbridge_cm_alertview_confirm_bg = 0x7f080182, mbridge_cm_alertview_confirm_bg_nor = 0x7f080183, mbridge_cm_alertview_confirm_bg_pressed = 0x7f080184, mbridge_cm_backward = 0x7f080185, mbridge_cm_backward_disabled = 0x7f080186,
        mbridge_cm_backward_nor = 0x7f080187, mbridge_cm_backward_selected = 0x7f080188, mbridge_cm_btn_shake = 0x7f080189, mbridge_cm_circle_50black = 0x7f08018a,
        mbridge_cm_end_animation = 0x7f08018b, mbridge_cm_exits = 0x7f08018c, mbridge_cm_exits_nor = 0x7f08018d, mbridge_cm_exits_selected = 0x7f08018e,
        mbridge_cm_feedback_btn_bg = 0x7f08018f, mbridge_cm_feedback_choice_btn_bg = 0x7f080190, mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080191, mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080192,
        mbridge_cm_feedback_dialog_view_bg = 0x7f080193, mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080194, mbridge_cm_forward = 0x7f080195, mbridge_cm_forward_disabled = 0x7f080196,
        mbridge_cm_forward_nor = 0x7f080197, mbridge_cm_forward_selected = 0x7f080198, mbridge_cm_head = 0x7f080199,
        mbridge_cm_highlight = 0x7f08019a,
        mbridge_cm_progress = 0x7f08019b, mbridge_cm_progress_drawable = 0x7f08019c, mbridge_cm_progress_icon = 0x7f08019d,
        mbridge_cm_refresh = 0x7f08019e, mbridge_cm_refresh_nor = 0x7f08019f, mbridge_cm_refresh_selected = 0x7f0801a0,
        mbridge_cm_tail = 0x7f0801a1,
        mbridge_download_message_dialog_star_sel = 0x7f0801a4, mbridge_download_message_dilaog_star_nor = 0x7f0801a5, mbridge_finger_media_control = 0x7f0801a6,
        mbridge_icon_click_circle = 0x7f0801a7,
        mbridge_icon_click_hand = 0x7f0801a8, mbridge_icon_play_bg = 0x7f0801a9, mbridge_interstitial_close = 0x7f0801aa, mbridge_interstitial_over = 0x7f0801ab,
        mbridge_order_layout_list_bg = 0x7f0801c5, mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0801c6,
        mbridge_reward_close = 0x7f0801c7, mbridge_reward_close_ec = 0x7f0801c8, mbridge_reward_end_close_shape_oval = 0x7f0801c9, mbridge_reward_end_land_shape = 0x7f0801ca, mbridge_reward_end_pager_logo = 0x7f0801cb, mbridge_reward_end_shape_oval = 0x7f0801cc,
        mbridge_reward_flag_cn = 0x7f0801cd, mbridge_reward_flag_en = 0x7f0801ce, mbridge_reward_more_offer_default_bg = 0x7f0801cf,
        mbridge_reward_notice = 0x7f0801d0,
        mbridge_reward_popview_close = 0x7f0801d1, mbridge_reward_shape_choice = 0x7f0801d2, mbridge_reward_shape_choice_rl = 0x7f0801d3, mbridge_reward_shape_end_pager = 0x7f0801d4,
        mbridge_reward_shape_mf_selector = 0x7f0801d5, mbridge_reward_shape_mof_like_normal = 0x7f0801d6, mbridge_reward_shape_mof_like_pressed = 0x7f0801d7, mbridge_reward_shape_order = 0x7f0801d8,
        mbridge_reward_shape_order_history = 0x7f0801d9, mbridge_reward_shape_progress = 0x7f0801da, mbridge_reward_shape_videoend_buttonbg = 0x7f0801db,
        mbridge_reward_sound_close = 0x7f0801dc,
        mbridge_reward_sound_open = 0x7f0801dd, mbridge_reward_two_title_arabia_land = 0x7f0801de, mbridge_reward_two_title_arabia_por = 0x7f0801df,
        mbridge_reward_two_title_en_land = 0x7f0801e0,
        mbridge_reward_two_title_en_por = 0x7f0801e1, mbridge_reward_two_title_france_land = 0x7f0801e2, mbridge_reward_two_title_france_por = 0x7f0801e3,
        mbridge_reward_two_title_germany_land = 0x7f0801e4,
        mbridge_reward_two_title_germany_por = 0x7f0801e5, mbridge_reward_two_title_japan_land = 0x7f0801e6, mbridge_reward_two_title_japan_por = 0x7f0801e7, mbridge_reward_two_title_korea_land = 0x7f0801e8, mbridge_reward_two_title_korea_por = 0x7f0801e9, mbridge_reward_two_title_russian_land = 0x7f0801ea, mbridge_reward_two_title_russian_por = 0x7f0801eb, mbridge_reward_two_title_zh = 0x7f0801ec,
        mbridge_reward_two_title_zh_trad = 0x7f0801ed,
        mbridge_reward_user = 0x7f0801ee, mbridge_reward_vast_end_close = 0x7f0801ef, mbridge_reward_vast_end_ok = 0x7f0801f0, mbridge_reward_video_icon = 0x7f0801f1, mbridge_reward_video_progress_bg = 0x7f0801f2, mbridge_reward_video_progressbar_bg = 0x7f0801f3, mbridge_reward_video_time_count_num_bg = 0x7f0801f4,
        mbridge_shape_btn = 0x7f0801f5,
        mbridge_shape_line = 0x7f0801f6, mbridge_shape_splash_corners_14 = 0x7f0801f7, mbridge_slide_hand = 0x7f0801f8, mbridge_slide_rightarrow = 0x7f0801f9,
        mbridge_splash_adchoice = 0x7f0801fa, mbridge_splash_button_bg_gray = 0x7f0801fb, mbridge_splash_button_bg_gray_55 = 0x7f0801fc, mbridge_splash_button_bg_green = 0x7f0801fd, mbridge_splash_close_bg = 0x7f0801fe, mbridge_splash_notice = 0x7f0801ff, mbridge_video_common_full_star = 0x7f080200, mbridge_video_common_full_while_star = 0x7f080201, mbridge_video_common_half_star = 0x7f080202;
}
