/*
 * Each banner row's presenter watches its BannerAdHolder. A reload through Controller releases the
 * old banner, marks the model as fetching and starts a fetch. Every model change toggles the
 * progress icon and the message, and places a newly held banner view into the row's container.
 */
package ads.mediation

import android.view.View
import android.view.ViewGroup
import app.color.FyberDebugDispatcher
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.sdk.R

/**
 * The network status screen's presenter of a banner instance row: binds a [BannerAdHolder] to the row's views; its
 * request button reloads the row's banner through [loader] (ViewClickHandler2 kind 3), into [container].
 */
internal class AdPresenter(holder: BannerAdHolder) : TemplateViewHolder<BannerAdHolder>(holder) {
    @JvmField var container: ViewGroup? = null

    @JvmField val controller = Controller()

    @JvmField val loader = controller

    private val observer = PresenterObserver(this)

    /** Reloads the row's banner while the screen still shows the row ([setActive] false once it went away). */
    inner class Controller {
        // Starts true; once set to false, reload does nothing.
        private var active = true

        fun setActive(active: Boolean) {
            this.active = active
        }

        fun reload(dropCurrent: Boolean) {
            if (!active) return
            viewModel.releaseBanner(dropCurrent)
            // fetching is set and observers are told before the fetch starts, so the row shows its
            // progress icon at once.
            viewModel.fetching = true
            viewModel.notifyObservers()
            viewModel.adapter.fetch(viewModel.placementData, null)
                // the fetched banner is shown, and a failure or no fill reaches the status screen's toasts (FyberDebugDispatcher kind 12)
                .addListener(FyberDebugDispatcher(viewModel, 12) as SettableFuture.Listener<FetchResult>, PlacementObservable.LOG)
        }
    }

    fun onModelChanged(holder: BannerAdHolder) = onViewModelChanged(holder)

    override fun onCreated() {
        // Removes the observer from the model; bind is where it gets registered.
        viewModel.deleteObserver(observer)
    }

    /**
     * A view that already has a parent is skipped, because Android's addView throws for a child
     * that has one.
     */
    override fun onViewModelChanged(viewModel: BannerAdHolder) {
        messageView?.visibility = if (viewModel.fetching) View.INVISIBLE else View.VISIBLE
        iconView?.visibility = if (viewModel.fetching) View.VISIBLE else View.INVISIBLE
        // the held banner shows in the row (once: a later change finds it placed)
        viewModel.bannerWrapper?.realBannerView?.takeIf { it.parent == null }?.let { container?.addView(it) }
    }

    override fun bind() {
        // Until bind sets container, a model change cannot place the banner, since adding to a
        // null container does nothing.
        container = positiveButton.findViewById(R.id.banner_container)
        viewModel.addObserver(observer)
        negativeButton.setOnClickListener(ViewClickHandler2(this, 3))
    }
}
