/*
 * Gives four mbridge style and theme names fixed int IDs, as consecutive entries 0x01ea to 0x01ed
 * in the 0x7f13 type block.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps style resources identifiers.
 */
public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f1301ea;
    public static final int mbridge_reward_theme = 0x7f1301eb;
    public static final int mbridge_transparent_common_activity_style = 0x7f1301ec;
    public static final int mbridge_transparent_theme = 0x7f1301ed;
}
