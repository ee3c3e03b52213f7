/*
 * Holds eleven int constants with consecutive values 0x7f070119 through 0x7f070123, declared in
 * ascending order. 0x123 minus 0x119 is ten, so the eleven entries fill the run with no gaps.
 */
package com.velvovik.adapters.unity;

public final class R$dimen {
  /**
   * All names share one long prefix, so the ASCII order of the suffix alone sets the value order,
   * for example bg_padding before button_height.
   */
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
