/*
 * Holds four consecutive int ids for styles and themes, written in decimal, from 2131952106 to
 * 2131952109.
 */
package com.velvovik.adapters.vungle;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952106,
            mbridge_reward_theme = 2131952107,
            mbridge_transparent_common_activity_style = 2131952108,
            mbridge_transparent_theme = 2131952109;
}
