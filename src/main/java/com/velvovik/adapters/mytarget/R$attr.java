/*
 * Holds six attribute IDs sharing the 0x7f04 high half, which fixes package and type; the low 16
 * bits number the entries, 0x0104 to 0x0109.
 */
package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps attribute resources identifiers.
 */
public final class R$attr {
    public static final int mbridge_click = 0x7f040104;
    public static final int mbridge_data = 0x7f040105;
    public static final int mbridge_effect = 0x7f040106;
    public static final int mbridge_effect_strategy = 0x7f040107;
    public static final int mbridge_report = 0x7f040108;
    public static final int mbridge_strategy = 0x7f040109;
}
