// Stand-in for the player library's obfuscated analytics listener (e7.b_2) and collector (e7.r_2) that the merged classes ads.mediation.CallbackAdapter and DeferredEventHandler call.
package e7

interface b_2 {
    fun R() {}

    fun W() {}

    fun d0() {}

    fun y(player: d7.h1_2, events: b_3) {}

    /** The event time of a callback. */
    open class a_2

    /** The events of one round, with their flags. */
    open class b_3(@JvmField val flags: y8.l_2, @JvmField val times: Any?)
}

open class r_2 {
    /** The event times by event. */
    @JvmField
    var g: Any? = null
}
