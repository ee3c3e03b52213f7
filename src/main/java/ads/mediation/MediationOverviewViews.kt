/*
 * Binds the test-suite overview screen, which has a status card and a placements card. The status
 * card shows a happy or sad state from the current mediation analysis and the plugin version
 * check, using countFailingNetworks for the failure count. When highlight or isMainScreen is set,
 * each card is restyled for the main screen: its close and back buttons are hidden, its header
 * sits 20 dp from the start, and it takes the main-screen entry height.
 */
package ads.mediation

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.sdk.R

object MediationOverviewViews {

    /**
     * Counts the networks for which the check fails; a single enabled, non-sequential
     * AdMob/GAM network lowers the count by one.
     */
    fun countFailingNetworks(analysis: MediationAnalysis): Int {
        // A network counts as failing when shouldRetryFallback() returns false.
        val failingNetworks = analysis.items.count { !it.shouldRetryFallback() }
        val failingAdMobNetworks = analysis
            .items
            .filter {
                // This list holds every ADMOB and GAM item, whether failing or not; only the
                // enabled and sequential flags filter it next.
                it.network in listOf(Network.ADMOB, Network.GAM)
            }

        val filteredFailingAdMob = failingAdMobNetworks
            .filter { it.enabled && !it.sequential }

        // Example: with 3 failing items and exactly one enabled, non-sequential AdMob item, the
        // result is 2; with two such items it stays 3. With zero failing items the result is -1,
        // which the > 0 test in bindStatusView treats like zero.
        return if (filteredFailingAdMob.size == 1) {
            failingNetworks - 1
        } else {
            failingNetworks
        }
    }

    /**
     * Without highlight the card keeps its buttons and layout and gets a plain colour background.
     * With highlight it gets the main-screen styling and a drawable background.
     */
    fun bindStatusView(view: View, highlight: Boolean) {
        val context = view.context
        view.findViewById<View>(R.id.TestSuite_StatusFrame).also { statusFrame ->
            if (highlight) {
                statusFrame.findViewById<View>(R.id.TestSuite_CloseImageButton).visibility =
                    View.GONE
                statusFrame.findViewById<View>(R.id.back).visibility = View.GONE
                (statusFrame.findViewById<TextView>(R.id.TestSuite_StatusMediationHeader).layoutParams
                        as RelativeLayout.LayoutParams).apply {
                    // 20 dp is converted to pixels with the current display density. Both
                    // marginStart and leftMargin are set so the margin holds for start-relative as
                    // well as left-based layout resolution.
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.resources.displayMetrics
                    ).toInt()

                    marginStart = margin
                    leftMargin = margin
                }
                statusFrame.minimumHeight =
                    statusFrame.resources.getDimension(R.dimen.fb_ts_main_screen_entries_height)
                        .toInt()
            }
            val statusIcon = view.findViewById<ImageView>(R.id.TestSuite_StatusIcon)
            val statusLabel = view.findViewById<TextView>(R.id.TestSuite_MediationSummaryLabel)
            val title = view.findViewById<TextView>(R.id.TestSuite_TitleLabel)
            val header = view.findViewById<TextView>(R.id.TestSuite_StatusMediationHeader)
            val backImageButton = view.findViewById<ImageView>(R.id.back)
            val closeImageButton = view.findViewById<ImageView>(R.id.TestSuite_CloseImageButton)
            val analysis = com.fyber.fairbid.internal.e_2.a.b().mediationAnalysis
            // With no analysis, only a warning is logged and the icon, labels and background keep
            // their current content, although the highlight styling above has already been
            // applied.
            if (analysis == null) {
                Logger.warn("MediationOverviewStatusView - unable to set up the view correctly: mediation analysis is null")
                return@also
            }
            val networksWithProblems = countFailingNetworks(analysis)
            // The plugin version flag is true when the returned value is non-empty. The sad state
            // is used when this flag is false or any network is failing.
            val hasPluginVersion: Boolean =
                !com.fyber.a_2.e().isNullOrEmpty()
            if (networksWithProblems > 0 || !hasPluginVersion) {
                // The background is the sad drawable with highlight, or a plain sad colour
                // otherwise. Text and button tints always use the sad stroke colour.
                val background =
                    if (highlight) R.drawable.fb_ts_sad else R.color.fb_ts_sad_background
                val stroke = R.color.fb_ts_sad_stroke
                statusFrame.setBackgroundResource(background)
                statusIcon.setImageResource(R.drawable.fb_ic_smiley_sad)
                title.setText(R.string.fb_ts_mediation_status_sad)
                val summaryId = if (highlight) {
                    R.string.fb_ts_mediation_summary_sad_main_screen_hint
                } else {
                    R.string.fb_ts_mediation_summary_sad
                }
                // Example: with no plugin version and 2 of 5 networks failing, the summary is the
                // plugin-issues text, a blank line, then the summary string formatted with 2 and
                // 5.
                val summary = StringBuilder()
                if (!hasPluginVersion) {
                    summary.append(context.getString(R.string.fb_ts_plugin_issues_found))
                    summary.append('\n').append('\n')
                }
                // When only the plugin version is missing, the summary holds just the
                // plugin-issues text followed by two newlines.
                if (networksWithProblems > 0) {
                    summary.append(
                        context.getString(
                            summaryId,
                            networksWithProblems,
                            analysis.items.size
                        )
                    )
                }
                statusLabel.text = summary
                val resources = view.resources
                val strokeColor = ResourcesCompat.getColor(
                    resources, stroke, null
                )
                // The back and close buttons are tinted even when they were hidden above.
                listOf(title, statusLabel, header).forEach { it.setTextColor(strokeColor) }
                listOf(backImageButton, closeImageButton)
                    .forEach { it.setColorFilter(strokeColor) }
            } else {
                // This branch leaves text colours and button tints as they are and sets only the
                // background, icon and texts.
                statusFrame.setBackgroundResource(
                    if (highlight) R.drawable.fb_ts_happy else R.color.fb_ts_happy
                )
                statusIcon.setImageResource(R.drawable.fb_ic_smiley_happy)
                title.setText(R.string.fb_ts_mediation_status_happy)
                statusLabel.setText(R.string.fb_ts_mediation_summary_happy)
            }
        }
    }

    /**
     * Changes the placements card only when isMainScreen is true, applying the same main-screen
     * styling as a highlighted status card; otherwise the view is left as it is.
     */
    fun bindPlacementsView(view: View, isMainScreen: Boolean) {
        if (isMainScreen) {
            view.findViewById<View>(R.id.TestSuite_Placements).also {
                it.setBackgroundResource(R.drawable.fb_ts_placements)
                it.findViewById<View>(R.id.TestSuite_CloseImageButton).visibility = View.GONE
                it.findViewById<View>(R.id.back).visibility = View.GONE
                val header = it.findViewById<TextView>(R.id.placements_header)
                (header.layoutParams as RelativeLayout.LayoutParams).apply {
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        header.context.resources.displayMetrics
                    ).toInt()

                    marginStart = margin
                    leftMargin = margin
                }
                // This uses the same dimension as the status card, so both main-screen entries
                // share one minimum height.
                it.minimumHeight =
                    it.resources.getDimension(R.dimen.fb_ts_main_screen_entries_height).toInt()
            }
        }
    }
}
