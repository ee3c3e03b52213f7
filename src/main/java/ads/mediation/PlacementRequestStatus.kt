/*
 * Looks up, once at construction, the container and the nine views of the request, fill and show
 * steps inside the given view, and exposes them under several names. Every alias is a getter that
 * returns the same stored object, so a text or icon changed through requestIcon is the one seen
 * through iconView or requestingIcon. Only the two colors are plain values. Nothing here changes a
 * view, so callers set texts, icons and visibility themselves.
 */
package ads.mediation

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fyber.fairbid.sdk.R

/**
 * The request status panel of a placement's details: three steps (request, fill, show), each a
 * text, a result icon and a progress view. The receivers name the request step's views
 * statusText / iconView / requestingIcon / indicatorView and the fill result statusIcon.
 */
class PlacementRequestStatus(view: View) {
    val container: View = view.findViewById(R.id.placement_request_status)
    /**
     * Gray is the color the steps start with; idleColor returns it.
     */
    val defaultTextColor: Int = Color.GRAY
    val requestingColor: Int = Color.BLACK

    val firstStepText: TextView = view.findViewById(R.id.request_text)
    val firstStepResultView: ImageView = view.findViewById(R.id.request_icon)
    val firstStepProgressView: View = view.findViewById(R.id.request_progress)
    val secondStepText: TextView = view.findViewById(R.id.fill_text)
    val secondStepResultView: ImageView = view.findViewById(R.id.fill_icon)
    val secondStepProgressView: View = view.findViewById(R.id.fill_progress)
    val thirdStepText: TextView = view.findViewById(R.id.show_text)
    val thirdStepResultView: ImageView = view.findViewById(R.id.show_icon)
    val thirdStepProgressView: View = view.findViewById(R.id.show_progress)

    val statusContainer: View get() = container
    val textColor: Int get() = requestingColor
    val statusText: TextView get() = firstStepText
    val iconView: ImageView get() = firstStepResultView
    /**
     * iconView and requestingIcon are both the request step's result icon, not separate views.
     */
    val requestingIcon: ImageView get() = firstStepResultView
    val indicatorView: View get() = firstStepProgressView
    /**
     * statusIcon is the fill step's icon, while statusText and indicatorView belong to the request
     * step.
     */
    val statusIcon: ImageView get() = secondStepResultView

    // The request/fill/show names of the message handlers.
    val idleColor: Int get() = defaultTextColor
    val requestText: TextView get() = firstStepText
    val requestIcon: ImageView get() = firstStepResultView
    val requestProgress: View get() = firstStepProgressView
    val fillText: TextView get() = secondStepText
    val fillIcon: ImageView get() = secondStepResultView
    val fillProgress: View get() = secondStepProgressView
    val showText: TextView get() = thirdStepText
    val showIcon: ImageView get() = thirdStepResultView
    val showProgress: View get() = thirdStepProgressView
}
