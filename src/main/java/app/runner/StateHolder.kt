package app.runner

import android.database.DataSetObservable
import o3.f_2

/**
 * Type carrying the f_2 contract; its deferred notify (SwitchRunnable kind 4) clears [scheduled]
 * and tells [listener] under [lock].
 */
class StateHolder : f_2 {
    val lock = Any()
    var scheduled = false
    val listener = DataSetObservable()
}
