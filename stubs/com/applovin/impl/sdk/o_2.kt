// Stand-in for the AppLovin SDK's (obfuscated) core instance that the mediation debugger's steps take.
package com.applovin.impl.sdk

open class o_2
