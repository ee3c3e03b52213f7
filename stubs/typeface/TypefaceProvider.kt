// Stand-in for the layout library's (DivKit) typeface provider that div/view's BindingContext holds.
package typeface

import android.graphics.Typeface

interface TypefaceProvider {
    fun getRegular(): Typeface?

    companion object {
        @JvmField
        val DEFAULT: TypefaceProvider = object : TypefaceProvider {
            override fun getRegular(): Typeface? = Typeface.DEFAULT
        }
    }
}
