// Stand-in for the DT Exchange SDK's GDEM signal (dv.g_2).
package com.fyber.inneractive.sdk.dv

class g_2(@JvmField val a: android.net.Uri)
