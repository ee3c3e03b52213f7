package runnables

import com.chartboost.sdk.impl.xa_2
import com.inmobi.media.b0_2
import ads.mediation.PlacementDetailsFragment
import ads.mediation.TestSuitePlacement
import actions.DelayedAction

/**
 * Only kind 1 invokes the action directly inside run. Kind 0 and every other value hand it to
 * another runner.
 */
class DelayedTask(private val kind: Int, private val action: DelayedAction<*>) : Runnable {
   // kind selects who runs the action
   override fun run() {
      when (kind) {
         0 -> xa_2.b(action)
         1 -> {
            // reads the shared placement before running the action
            val placement: TestSuitePlacement = PlacementDetailsFragment.dummyPlacement
            action.invoke()
         }
         else -> b0_2.c(action)
      }
   }
}
