// Stand-in for the player library's obfuscated decoder counters that the merged runnable d0_2 (kind 0) hands on.
package com.applovin.exoplayer2.c

open class e_2
