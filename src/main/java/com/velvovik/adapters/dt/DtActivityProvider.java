/*
 * Empty implementation of the fairbid ActivityProvider interface; it adds no members of its own.
 */
package com.velvovik.adapters.dt;

import com.fyber.fairbid.internal.ActivityProvider;

public final class DtActivityProvider implements ActivityProvider {
}
