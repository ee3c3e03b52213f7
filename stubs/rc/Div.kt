// Stand-in for the layout library's (DivKit) obfuscated div model (rc.*): the div kinds with children (container, grid, gallery, pager, state, tabs) as plain value classes whose constructors take their fields in order; the merged class app.adapter.MarketplaceBannerListener copies them when it patches a div.
package rc

/** What every div model has: its id (none unless set). */
interface DivBase {
    val id: String?
}

/** A div of one kind; a() is its model. */
sealed class h_2 {
    abstract fun a(): DivBase

    class b_2(@JvmField val b: r0_2) : h_2() {
        override fun a(): DivBase = b
    }

    class d_2(@JvmField val b: j2_2) : h_2() {
        override fun a(): DivBase = b
    }

    class f_2(@JvmField val b: s2_2) : h_2() {
        override fun a(): DivBase = b
    }

    class j_2(@JvmField val b: h4_2) : h_2() {
        override fun a(): DivBase = b
    }

    class n_2(@JvmField val b: n6) : h_2() {
        override fun a(): DivBase = b
    }

    class o_2(@JvmField val b: w6_2) : h_2() {
        override fun a(): DivBase = b
    }
}

/** The container model (39 fields; t holds its children). */
class r0_2(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e_4: Any?,
    @JvmField val f_4: Any?, @JvmField val g_4: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: List<h_2>,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?,
    @JvmField val E: Any?, @JvmField val F: Any?, @JvmField val G: Any?, @JvmField val H: Any?, @JvmField val I: Any?,
    @JvmField val J: Any?, @JvmField val K: Any?, @JvmField val L: Any?, @JvmField val M: Any?
) : DivBase {
    /**
     * Set after construction here and in each model below, so a copy built through the constructor
     * drops it; DivKit's models take the id as a constructor field.
     */
    override var id: String? = null
}

/** The grid model (35 fields; t holds its children). */
class s2_2(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e_4: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: List<h_2>,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?,
    @JvmField val E: Any?, @JvmField val F: Any?, @JvmField val G: Any?, @JvmField val H: Any?, @JvmField val I: Any?
) : DivBase {
    override var id: String? = null
}

/** The gallery model (35 fields; r holds its children). */
class j2_2(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e_4: Any?,
    @JvmField val f_4: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: List<h_2>, @JvmField val s: Any?, @JvmField val t: Any?,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?,
    @JvmField val E: Any?, @JvmField val F: Any?, @JvmField val G: Any?, @JvmField val H: Any?, @JvmField val I: Any?
) : DivBase {
    override var id: String? = null
}

/** The pager model (32 fields; o holds its children). */
class h4_2(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: List<h_2>,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: Any?,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?,
    @JvmField val E: Any?, @JvmField val F: Any?
) : DivBase {
    override var id: String? = null
}

/** The state model (30 fields; s holds its children). */
class n6(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: List<n6.f_2>, @JvmField val t: Any?,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?
) : DivBase {
    override var id: String? = null

    /** One state: its animations in and out, its div, its id and actions. */
    class f_2(@JvmField val a_6: Any?, @JvmField val b: Any?, @JvmField val c: h_2?, @JvmField val d: Any?, @JvmField val e: Any?)
}

/** The tabs model (36 fields; o holds its children). */
class w6_2(
    @JvmField val a_6: Any?, @JvmField val b_4: Any?, @JvmField val c_5: Any?, @JvmField val d_4: Any?, @JvmField val e_4: Any?,
    @JvmField val f_4: Any?, @JvmField val g_4: Any?, @JvmField val h_4: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: List<w6_2.e_2>,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: Any?,
    @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?, @JvmField val x: Any?, @JvmField val y: Any?,
    @JvmField val z: Any?, @JvmField val A: Any?, @JvmField val B: Any?, @JvmField val C: Any?, @JvmField val D: Any?,
    @JvmField val E: Any?, @JvmField val F: Any?, @JvmField val G: Any?, @JvmField val H: Any?, @JvmField val I: Any?,
    @JvmField val J: Any?
) : DivBase {
    override var id: String? = null

    /** One tab: its div, title and action. */
    class e_2(@JvmField val a_6: h_2, @JvmField val b: Any?, @JvmField val c: Any?)
}
