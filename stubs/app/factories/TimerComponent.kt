// Stand-in for the layout library's (DivKit) root view, renamed into app.factories, that div/view's spacer attacher and app/factories' providers take.
package app.factories

import android.content.Context
import android.widget.FrameLayout

open class TimerComponent(context: Context) : FrameLayout(context)
