/*
 * Gives eleven alertview dimension names fixed int IDs in the 0x7f07 type block, as consecutive
 * entries 0x0119 to 0x0123 (281 to 291) in name order. An ID only names a dimension; the actual
 * size comes from a resource lookup at run time.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps dimension resources identifiers.
 */
public final class R$dimen {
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
