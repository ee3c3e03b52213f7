// Stand-in for the AppLovin MAX mediation debugger's (obfuscated) ad unit record.
package com.applovin.impl.mediation.debugger.b.a

open class a_2
