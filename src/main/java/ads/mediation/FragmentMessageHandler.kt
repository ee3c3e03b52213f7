/*
 * Updates the status row of the test-suite details screen when a fetch outcome message arrives. It
 * shows an icon for fill, no fill or timeout, then reveals the status container and the requesting
 * icon. The views change only when the message's arg1 equals the fragment's placement id. Every
 * other message is consumed without any change.
 */
package ads.mediation

import android.app.Fragment
import android.os.Handler
import android.os.Message
import android.view.View

import com.fyber.fairbid.sdk.R

/**
 * The type chooses behaviour: 0 consumes every message without doing anything; any other value
 * expects the owner to be a PlacementDetailsFragment2 and the message obj a WaterfallFetcher.FetchOutcome.
 */
class FragmentMessageHandler(private val owner: Fragment, private val type: Int) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        when (type) {
            0 -> {
                // Returning true marks the message handled, so the Handler does not pass it on to
                // its own handleMessage.
                return true
            }
            else -> {
                // This cast throws ClassCastException if the owner is any other fragment type. The
                // cast of message.obj below throws the same way if obj is not a FetchOutcome.
                with(owner as PlacementDetailsFragment2) {
                    val placementId = message.arg1
                    val networkAdapter = message.obj as WaterfallFetcher.FetchOutcome
                    // Messages for other placements skip the view updates and still return true.
                    if (testSuitePlacement.placementId == placementId) {
                        placementRequestStatus.statusIcon.apply {
                            visibility = View.VISIBLE
                            setImageDrawable(
                                resources.getDrawable(
                                    when (networkAdapter) {
                                        WaterfallFetcher.FetchOutcome.FILL -> {
                                            R.drawable.fb_instance_fill
                                        }
                                        WaterfallFetcher.FetchOutcome.NO_FILL -> {
                                            R.drawable.fb_instance_no_fill
                                        }
                                        WaterfallFetcher.FetchOutcome.TIMEOUT -> {
                                            R.drawable.fb_instance_timeout
                                        }
                                    }
                                )
                            )
                        }

                        // These views are changed only after the outcome icon is set, and only for
                        // the matching placement.
                        placementRequestStatus.apply {
                            statusContainer.visibility = View.VISIBLE
                            statusText.setTextColor(textColor)
                            requestingIcon.apply {
                                visibility = View.VISIBLE
                                setImageDrawable(resources.getDrawable(
                                    R.drawable.fb_instance_requesting))
                            }
                        }
                    }
                    return true
                }
            }
        }
    }
}
