/*
 * Lists eleven int ids for dimension resources as compile-time constants, each read by its field
 * name.
 */
package com.velvovik.adapters.vungle;

public final class R$dimen {
    /**
     * These ids run without gaps from 0x7f070119 to 0x7f070123, one per name in alphabetical
     * order, yet each should still be read by name rather than reached by offset.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 0x7f070119,
            mbridge_video_common_alertview_button_height = 0x7f07011a,
            mbridge_video_common_alertview_button_margintop = 0x7f07011b,
            mbridge_video_common_alertview_button_radius = 0x7f07011c,
            mbridge_video_common_alertview_button_textsize = 0x7f07011d,
            mbridge_video_common_alertview_button_width = 0x7f07011e,
            mbridge_video_common_alertview_content_margintop = 0x7f07011f,
            mbridge_video_common_alertview_content_size = 0x7f070120,
            mbridge_video_common_alertview_contentview_maxwidth = 0x7f070121,
            mbridge_video_common_alertview_contentview_minwidth = 0x7f070122,
            mbridge_video_common_alertview_title_size = 0x7f070123;
}
