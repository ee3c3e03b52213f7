/*
 * Shows the test suite main screen. onCreateView inflates the layout, and onViewCreated stores the
 * root and its child views in lateinit fields. onActivityCreated then fills in the SDK version and
 * app id and attaches the click listeners. The platform calls onViewCreated before
 * onActivityCreated, and that order matters: the later callback reads those fields and would throw
 * if they were still unset.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velvovik.adapters.mytarget.ClickActionListener
import com.fyber.fairbid.sdk.R

internal class TestSuiteFragment : Fragment() {

    /**
     * Set in onViewCreated and kept so that the bind calls in onActivityCreated can reach the
     * whole layout.
     */
    lateinit var rootView: View
    lateinit var sdkVersionTextView: TextView
    lateinit var appIdTextView: TextView
    lateinit var networksLayout: View
    lateinit var placementsLayout: View
    lateinit var closeImage: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sdkVersionTextView.text =
            sdkVersionTextView.context.getString(R.string.fb_ts_sdk_version, "3.43.0")
        // When the arguments bundle has no FB_APPID entry, the app id text shows "Unknown".
        appIdTextView.text = appIdTextView.context.getString(
            R.string.fb_ts_main_screen_app_id_text,
            arguments.getString("FB_APPID") ?: "Unknown"
        )
        networksLayout.setOnClickListener(TestSuiteClickListener(this, 2))
        placementsLayout.setOnClickListener(MainScreenClickListener(this, 0))
        closeImage.setOnClickListener(ClickActionListener(this, 2))
        rootView.bindStatusView(true)
        rootView.bindPlacementsView(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fb_fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        sdkVersionTextView = view.findViewById(R.id.sdk_version)
        appIdTextView = view.findViewById(R.id.app_id)
        networksLayout = view.findViewById(R.id.TestSuite_StatusFrame)
        placementsLayout = view.findViewById(R.id.TestSuite_Placements)
        closeImage = view.findViewById(R.id.TestSuite_Close)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
