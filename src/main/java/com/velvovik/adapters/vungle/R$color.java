/*
 * Gives each color resource used under these names a fixed int id, so code can refer to a color by
 * field instead of by a literal number. Every field is a compile-time constant, so its value is
 * copied into any class that reads it when that class is compiled.
 */
package com.velvovik.adapters.vungle;

/**
 * The class is final and has only static fields, so an instance would carry no state and callers
 * read the fields straight from the class.
 */
public final class R$color {
    /**
     * All ids here share the upper bits 0x7f06 and rise with the alphabetical order of the names,
     * from 0x7f0600ad to 0x7f0600e6. They are not contiguous: after mbridge_more_offer_list_bg at
     * 0x7f0600c1 the next is mbridge_purple_200 at 0x7f0600c8, so code must never compute one id
     * from another by adding an offset. Changing a value here without recompiling the classes that
     * use it leaves them holding the old number.
     */
    public static final int mbridge_black = 0x7f0600ad, mbridge_black_66 = 0x7f0600ae,
            mbridge_black_alpha_50 = 0x7f0600af, mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600b0,
            mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600b1,
            mbridge_color_999999 = 0x7f0600b2, mbridge_color_cc000000 = 0x7f0600b3,
            mbridge_common_white = 0x7f0600b4, mbridge_cpb_blue = 0x7f0600b5,
            mbridge_cpb_blue_dark = 0x7f0600b6, mbridge_cpb_green = 0x7f0600b7,
            mbridge_cpb_green_dark = 0x7f0600b8, mbridge_cpb_grey = 0x7f0600b9,
            mbridge_cpb_red = 0x7f0600ba, mbridge_cpb_red_dark = 0x7f0600bb,
            mbridge_cpb_white = 0x7f0600bc, mbridge_dd_grey = 0x7f0600bd,
            mbridge_ee_grey = 0x7f0600be, mbridge_interstitial_black = 0x7f0600bf,
            mbridge_interstitial_white = 0x7f0600c0,
            mbridge_more_offer_list_bg = 0x7f0600c1, mbridge_purple_200 = 0x7f0600c8,
            mbridge_purple_500 = 0x7f0600c9, mbridge_purple_700 = 0x7f0600ca,
            mbridge_reward_black = 0x7f0600cb, mbridge_reward_cta_bg = 0x7f0600cc,
            mbridge_reward_desc_textcolor = 0x7f0600cd, mbridge_reward_endcard_hor_bg = 0x7f0600ce,
            mbridge_reward_endcard_land_bg = 0x7f0600cf, mbridge_reward_endcard_line_bg = 0x7f0600d0,
            mbridge_reward_endcard_vast_bg = 0x7f0600d1, mbridge_reward_kiloo_background = 0x7f0600d2,
            mbridge_reward_layer_text_bg = 0x7f0600d3, mbridge_reward_minicard_bg = 0x7f0600d4,
            mbridge_reward_six_black_transparent = 0x7f0600d5,
            mbridge_reward_six_black_transparent1 = 0x7f0600d6,
            mbridge_reward_six_black_transparent2 = 0x7f0600d7,
            mbridge_reward_title_textcolor = 0x7f0600d8, mbridge_reward_white = 0x7f0600d9,
            mbridge_teal_200 = 0x7f0600da,
            mbridge_teal_700 = 0x7f0600db, mbridge_video_common_alertview_bg = 0x7f0600dc,
            mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0600dd,
            mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0600de,
            mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0600df,
            mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0600e0,
            mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0600e1,
            mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0600e2,
            mbridge_video_common_alertview_content_textcolor = 0x7f0600e3,
            mbridge_video_common_alertview_feedback_rb_bg = 0x7f0600e4,
            mbridge_video_common_alertview_title_textcolor = 0x7f0600e5, mbridge_white = 0x7f0600e6;
}
