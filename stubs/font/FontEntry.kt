// Stand-in for Compose's Font, the entries that font.FontFamily groups by family name.
package font

interface FontEntry {
    fun familyName(): String

    fun isPreloaded(): Boolean
}
