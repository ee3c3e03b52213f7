// Stand-in for the resource ids of the Chartboost SDK's R (obfuscated id_2) that androidx/activity/e0_2 reads: the view-tree tag of the real androidx.activity.
package com.chartboost.sdk;

public final class R {
    public static final class id_2 {
        public static final int view_tree_on_back_pressed_dispatcher_owner = androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner;
    }
}
