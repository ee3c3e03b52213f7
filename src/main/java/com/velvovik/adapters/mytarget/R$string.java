/*
 * Gives each mbridge string name a fixed int ID in the 0x7f12 type block. The text itself, which
 * may be localised, is fetched at run time through a resource lookup with this ID.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps string resources identifiers.
 */
public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 0x7f12012c;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12012d;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12012e;
    /**
     * Entries jump from 0x012e to 0x0132 and then to 0x0137, so the feedback dialog strings do not
     * form a contiguous range.
     */
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120132;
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
