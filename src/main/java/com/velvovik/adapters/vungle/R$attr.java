/*
 * Holds six consecutive int ids for attributes, all declared in one statement that gives each of
 * them the same modifiers.
 */
package com.velvovik.adapters.vungle;

public final class R$attr {
    public static final int mbridge_click = 0x7f040104, mbridge_data = 0x7f040105,
            mbridge_effect = 0x7f040106, mbridge_effect_strategy = 0x7f040107,
            mbridge_report = 0x7f040108, mbridge_strategy = 0x7f040109;
}
