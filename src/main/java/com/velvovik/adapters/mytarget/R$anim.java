package com.velvovik.adapters.mytarget;

/*
 * Class containing the apps animation resources identifiers.
 */
public final class R$anim {
    /**
     * This value must equal the id in the resource table packaged with the app, so never edit it
     * by hand.
     */
    public static final int mbridge_reward_activity_open = 0x7f010019;
    public static final int mbridge_reward_activity_stay = 0x7f01001a;
}
