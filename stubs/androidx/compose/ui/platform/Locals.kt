// Stand-in for Compose UI's platform composition locals (LocalContext, LocalLifecycleOwner; t0_2.d_4 is LocalLifecycleOwner).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }

object t0_2 {
    @JvmField
    val d_4: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

/** A merged class of this package that the second SDK's test-suite events carry as their payload (network name [a], instance id [b]). */
class l3_2(@JvmField val a: Any?, @JvmField val b: Any?)
