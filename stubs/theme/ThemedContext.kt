// Stand-in for the layout library's (DivKit) themed context, renamed into the theme package: a ContextThemeWrapper of the theme.
package theme

import android.content.Context
import android.view.ContextThemeWrapper

class ThemedContext(base: Context, theme: Int) : ContextThemeWrapper(base, theme)
