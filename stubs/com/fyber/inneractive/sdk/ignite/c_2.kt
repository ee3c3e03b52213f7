// Stand-in for the DT Exchange SDK's Ignite data (ignite.c_2): package name and version.
package com.fyber.inneractive.sdk.ignite

class c_2(@JvmField val c: String?, @JvmField val d: String?)
