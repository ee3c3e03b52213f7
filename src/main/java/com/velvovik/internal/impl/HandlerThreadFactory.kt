/*
 * Creates threads through the JDK default factory and renames each one CASHandler-N, where N
 * counts up from 1 per factory instance.
 */
package com.velvovik.internal.impl

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class HandlerThreadFactory : ThreadFactory {

    private val defaultFactory = Executors.defaultThreadFactory()
    private val counter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return defaultFactory.newThread(r).apply {
            name = "CASHandler-" + counter.incrementAndGet()
        }
    }
}
