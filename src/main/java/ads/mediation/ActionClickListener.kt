package ads.mediation

import android.view.View

/** A network status row's button listener; kind 2: a full-screen instance row's Show button shows that instance. */
internal class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val state = (target as BannerViewPresenter).viewModel
                state.adapter.show(state.placementData)
                state.refreshReadiness()
            }
            else -> throw UnsupportedOperationException("ActionClickListener kind $kind")
        }
    }
}
