// Stand-in for an obfuscated library contract (R8 package l4) that the merged class MediaComponentFactory implements; none of its members is called.
package l4

open class b_2 {
    interface b_3
}
