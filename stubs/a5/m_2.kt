// Stand-in for an obfuscated Compose runtime helper: B1 is updateChangedFlags (the flags pass through unchanged here).
package a5

object m_2 {
    @JvmStatic
    fun B1(flags: Int): Int = flags
}
