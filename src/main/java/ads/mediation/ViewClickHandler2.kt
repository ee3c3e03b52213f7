/*
 * One click listener class serves several screens. The action code picks how target is cast and
 * which step runs, so target must match its action or the cast throws ClassCastException. The
 * steps pop the back stack, finish the activity, swap in a new fragment, reload an ad, restart a
 * banner fetch, delegate to com.my.target.t7_2.a, invoke an ActionView callback or show a popup
 * menu.
 */
package ads.mediation

import actions.ActionView
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.sdk.R
import menus.MenuButton
import tasks.DispatchRunnable

internal class ViewClickHandler2(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any code outside 0 to 6 falls to the popup branch, which needs a non-null view; a null
        // one throws at the !! assertion.
        when (action) {
            0 -> navigateBack(target as PlacementDetailsFragment)
            1 -> finishActivity(target as PlacementDetailsFragment2)
            2 -> startPlacementRequest(target as TestSuiteFragment)
            3 -> refreshAd(target as AdPresenter)
            4 -> retryFailedRefresh(target as BannerViewPresenter)
            5 -> { val targetView = target as com.my.target.t7_2; com.my.target.t7_2.a(targetView, view) }
            6 -> toggle((target as ActionView))
            else -> showPopupMenu((target as MenuButton), view!!)
        }
    }

    private fun navigateBack(fragment: PlacementDetailsFragment) {
        fragment.fragmentManager.popBackStack()
    }

    private fun finishActivity(fragment: PlacementDetailsFragment2) {
        fragment.activity.finish()
    }

    private fun startPlacementRequest(
        fragment: TestSuiteFragment,
    ) {
        // Puts a fresh ActivityFinishFragment in fragment_frame and adds it to the back stack, so
        // pressing back restores the previous fragment.
        fragment.fragmentManager.beginTransaction()
            .replace(
                R.id.fragment_frame,
                ActivityFinishFragment()
            )
            .addToBackStack(null)
            .commit()
    }

    private fun refreshAd(adPresenter: AdPresenter) {
        // With a null container the removal is skipped, but the reload still runs.
        adPresenter.container?.removeAllViews()
        adPresenter.loader.reload(true)
    }

    private fun retryFailedRefresh(bannerPresenter: BannerViewPresenter) {
        val observable = bannerPresenter.viewModel
        // Marks the banner as fetching and notifies observers before the fetch starts, so
        // observers see the in-progress state first.
        observable.fetching = true
        observable.notifyObservers()
        val adapter = observable.adapter
        val bannerRequest = observable.placementData
        // A null second argument is passed with the placement data, and the future's completion
        // goes to a DispatchRunnable built with the observable and code 6.
        adapter.fetch(bannerRequest, null)
            .addListener(
                DispatchRunnable(
                    observable,
                    6
                ) as SettableFuture.Listener<FetchResult>, PlacementObservable.LOG
            )
    }

    private fun toggle(
        toggler: ActionView,
    ) {
        toggler.onAction.invoke()
    }

    private fun showPopupMenu(
        adapter: MenuButton,
        anchorView: View,
    ) {
        val popupMenu = PopupMenu(anchorView.context, anchorView, 83)
        val menuInflater = adapter.popupListener
        // The popup listener is read twice: onPreparePopup runs before show and onPopupShown after
        // it. With no listener, the menu is shown without any preparation.
        menuInflater?.onPreparePopup(popupMenu)
        popupMenu.show()
        val listener = adapter.popupListener
        listener?.onPopupShown()
    }

}
