// Stand-in for the AppLovin MAX mediation debugger's screens that the merged debugger listeners are handed.
package com.applovin.mediation

/**
 * These are empty activities in this stub, while MAX's debugger screens build and show their own
 * views.
 */
open class MaxDebuggerAdUnitDetailActivity : android.app.Activity()

open class MaxDebuggerWaterfallKeywordsActivity : android.app.Activity()
