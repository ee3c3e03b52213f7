/*
 * Models compare by identity because Model keeps the default equals; LAB and Lab are one instance,
 * so either name matches.
 */
package app.color

/**
 * The colour models of the colour spaces, with their component counts. Lab is also called LAB.
 */
object ColorSpaces {
    class Model(val name: String, val componentCount: Int) {
        override fun toString(): String = name
    }

    @JvmField
    val RGB = Model("Rgb", 3)

    @JvmField
    val XYZ = Model("Xyz", 3)

    @JvmField
    val Lab = Model("Lab", 3)

    @JvmField
    val LAB = Lab
}
