/*
 * Holds int ids for string resources, written in decimal rather than in hex like most of the other
 * holders, but used the same way.
 */
package com.velvovik.adapters.vungle;

public final class R$string {
            /**
             * The values are not contiguous: after 2131886382 the next is 2131886386, then
             * 2131886391, after which they run one by one to 2131886401.
             */
            public static final int mbridge_cm_feedback_btn_text = 2131886380,
                    mbridge_cm_feedback_dialog_close_close = 2131886381,
                    mbridge_cm_feedback_dialog_close_submit = 2131886382,
                    mbridge_cm_feedback_dialog_content_other = 2131886386,
                    mbridge_cm_feedback_dialog_title = 2131886391,
                    mbridge_reward_appdesc = 2131886392,
                    mbridge_reward_apptitle = 2131886393,
                    mbridge_reward_clickable_cta_btntext = 2131886394,
                    mbridge_reward_endcard_ad = 2131886395,
                    mbridge_reward_endcard_vast_notice = 2131886396,
                    mbridge_reward_heat_count_unit = 2131886397,
                    mbridge_reward_install = 2131886398,
                    mbridge_reward_video_view_reward_time_complete = 2131886399,
                    mbridge_reward_video_view_reward_time_left = 2131886400,
                    mbridge_reward_viewed_text_str = 2131886401;
}
