// Stand-in for the myTarget rating view whose deferred redraw the merged runnable TaskRunner (kind 23) calls.
package com.my.target.common.views

open class StarsRatingView {
    companion object {
        @JvmStatic
        fun a(target: StarsRatingView) {}
    }
}
