/*
 * Gives each mbridge drawable name a fixed int ID whose high half is always 0x7f08, so package and
 * type are the same for every field and only the low 16 bits differ. The IDs rise strictly in the
 * order the names appear, which keeps them unique, but the entry numbers skip ahead in places, so
 * no ID may be computed from a neighbour. Names that differ only by a suffix such as _nor,
 * _pressed, _selected or _disabled are separate drawables with separate IDs. Nothing in this class
 * links them.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps drawable resources identifiers.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f08017c has type byte 0x08 and entry 0x017c, which is 380. From here the
     * entries rise by one per line through 0x01a1 at mbridge_cm_tail.
     */
    public static final int mbridge_banner_close = 0x7f08017c;
    public static final int mbridge_bottom_media_control = 0x7f08017d;
    public static final int mbridge_cm_alertview_bg = 0x7f08017e;
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f08017f;
    /**
     * The _nor and _pressed variants at 0x7f080180 and 0x7f080181 sit right after the base name at
     * 0x7f08017f only because the IDs follow name order here. No arithmetic relation between a
     * base name and its variants is guaranteed.
     */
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
    /**
     * Entries skip from 0x01a1 to 0x01a4 here, so 0x7f0801a2 and 0x7f0801a3 match no field in this
     * class.
     */
    public static final int mbridge_download_message_dialog_star_sel = 0x7f0801a4;
    public static final int mbridge_download_message_dilaog_star_nor = 0x7f0801a5;
    public static final int mbridge_finger_media_control = 0x7f0801a6;
    public static final int mbridge_icon_click_circle = 0x7f0801a7;
    public static final int mbridge_icon_click_hand = 0x7f0801a8;
    public static final int mbridge_icon_play_bg = 0x7f0801a9;
    public static final int mbridge_interstitial_close = 0x7f0801aa;
    public static final int mbridge_interstitial_over = 0x7f0801ab;
    /**
     * Another skip, from 0x01ab to 0x01c5, comes before this field, so code must reference these
     * constants by name rather than by numeric range.
     */
    public static final int mbridge_order_layout_list_bg = 0x7f0801c5;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0801c6;
    public static final int mbridge_reward_close = 0x7f0801c7;
    public static final int mbridge_reward_close_ec = 0x7f0801c8;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f0801c9;
    public static final int mbridge_reward_end_land_shape = 0x7f0801ca;
    public static final int mbridge_reward_end_pager_logo = 0x7f0801cb;
    public static final int mbridge_reward_end_shape_oval = 0x7f0801cc;
    /**
     * The flag and two_title fields carry language or region words in their names, but each is a
     * plain, separate ID. This class holds no logic to pick one by locale or orientation.
     */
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
    /**
     * The two_title entries pair a _land ID and a _por ID per language from 0x01de to 0x01eb. Two
     * single zh entries then end the run at 0x01ed.
     */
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
    /**
     * mbridge_reward_user at 0x7f0801ee is the last reward entry. Every field is final, so none
     * can be reassigned at run time.
     */
    public static final int mbridge_reward_user = 0x7f0801ee;
    public static final int mbridge_reward_vast_end_close = 0x7f0801ef;
    public static final int mbridge_reward_vast_end_ok = 0x7f0801f0;
    public static final int mbridge_reward_video_icon = 0x7f0801f1;
    public static final int mbridge_reward_video_progress_bg = 0x7f0801f2;
    public static final int mbridge_reward_video_progressbar_bg = 0x7f0801f3;
    public static final int mbridge_reward_video_time_count_num_bg = 0x7f0801f4;
    /**
     * Fields without the reward or cm prefix, such as shape, slide and splash, still share the
     * same 0x7f08 type byte; the word after mbridge_ plays no part in the ID value.
     */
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
    /**
     * The last three entries, 0x0200 to 0x0202 (512 to 514), follow directly from
     * mbridge_splash_notice at 0x01ff, so the block from 0x01c5 onward has no gaps.
     */
    public static final int mbridge_video_common_full_star = 0x7f080200;
    public static final int mbridge_video_common_full_while_star = 0x7f080201;
    public static final int mbridge_video_common_half_star = 0x7f080202;
}
