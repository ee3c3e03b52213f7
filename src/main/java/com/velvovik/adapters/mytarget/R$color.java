/*
 * Gives each mbridge color name a fixed int ID that Android resource lookups take in place of the
 * color itself. Every value shares the high half 0x7f06, so package and type are the same for
 * every field and only the low 16 bits tell entries apart. The values rise strictly in the order
 * the names are listed, so no two fields share an ID. They are not contiguous, though, so one
 * cannot be derived from another by adding an offset.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps color resources identifiers.
 */
public final class R$color {
    /**
     * Worked example: 0x7f0600ad splits into package byte 0x7f, type byte 0x06 and entry 0x00ad,
     * which is 173; the next field is entry 174.
     */
    public static final int mbridge_black = 0x7f0600ad;
    public static final int mbridge_black_66 = 0x7f0600ae;
    public static final int mbridge_black_alpha_50 = 0x7f0600af;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0600b0;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0600b1;
    public static final int mbridge_color_999999 = 0x7f0600b2;
    public static final int mbridge_color_cc000000 = 0x7f0600b3;
    public static final int mbridge_common_white = 0x7f0600b4;
    /**
     * The eight cpb fields run from 0x7f0600b5 to 0x7f0600bc as consecutive entries, ordered by
     * name rather than grouped by hue.
     */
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
    /**
     * The entry jumps from 0x00c1 on the previous line to 0x00c8 here, so a loop over a numeric
     * range of IDs would hit values that no field in this class names.
     */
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
    /**
     * The ten alertview fields take consecutive entries 0x00dc to 0x00e5. Each is a constant
     * variable in the Java sense, so it may be used as a case label in a switch over a color ID.
     */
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
