/*
 * A Runnable that a handler can be attached to, cancelled and queried.
 */
package com.velvovik.sdk.base

import android.os.Handler

interface HandlerRunnable : Runnable {
    fun attachHandler(handler: Handler)
    fun cancel()
    fun isActive(): Boolean
}
