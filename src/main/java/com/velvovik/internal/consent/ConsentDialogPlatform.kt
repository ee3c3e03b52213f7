/*
 * Shows the SDK's own consent dialog and reports the user's choice. showDialog builds a bottom
 * sheet and fills its body, buttons and bullet rows in bindDialogContent, registering the platform
 * as click listener. A click disables the button and passes 1 for accept or 2 for decline to
 * notifyResult. notifyResult dismisses the dialog before the base class forwards the result to the
 * consent manager. dialogStatus gives a status without showing anything.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.services.ServiceLocator
import com.pelvovex.mcpemod.R

internal class ConsentDialogPlatform : ConsentPlatform(), View.OnClickListener {
    var dialog: Dialog? = null

    /**
     * The checks run in this order, and the first match wins. The under-age tag gives 5 even after
     * a form was shown, and a shown form gives 0. Stored IABTCF vendor consents give 3. Only users
     * in the region, under ccpa or in test mode get the privacy status itself, and everyone else
     * gets 4. For example, a user outside the region under ccpa with nothing stored gets
     * privacyInfo.consentStatus.
     */
    override val dialogStatus: Int
        get() {
            val privacyInfo = ServiceLocator.privacy
            return when {
                privacyInfo.tagForUnderAge == 1 -> 5
                formShown -> 0
                ConsentPrefs.getPreferences().contains("IABTCF_VendorConsents") -> 3
                privacyInfo.isUserInRegion ||
                        privacyInfo.regulation == "ccpa" ||
                        ServiceLocator.testMode ->
                    privacyInfo.consentStatus
                else -> 4
            }
        }

    override fun notifyResult(result: Int) {
        dialog?.dismiss()
        super.notifyResult(result)
    }

    /**
     * Any earlier dialog is dismissed first, so only one stays open. If the reflective bottom
     * sheet throws, ConsentDialog is set up with the same cancel, animation, layout, drag and
     * state values. Any other failure is logged and reported as 10, so the manager still gets a
     * result.
     */
    override fun showDialog(activity: Activity) {
        dialog?.dismiss()
        dialog = null
        try {
            var cDialog: Dialog
            try {
                cDialog = ConsentDialogs.createBottomSheetDialog(activity)
            } catch (legacy: Throwable) {
                cDialog = ConsentDialog(activity)
                cDialog.setCancelable(false)
                cDialog.dismissWithAnimation = true
                cDialog.setContentView(R.layout.cas_consent_layout)
                cDialog.behavior.isDraggable = false
                cDialog.behavior.state = 3
            }
            bindDialogContent(cDialog, activity)
            cDialog.show()
            this.dialog = cDialog
        } catch (t : Throwable) {
            Log.e(TAG, "Create GDPR dialog failed: ${t::class.java.name}", t)
            notifyResult(10)
        }
    }

    fun bindDialogContent(cDialog: Dialog, context: Context) {
        cDialog.findViewById<TextView>(R.id.cas_consent_body)?.let { title ->
            val privacyUrl = label
            // A null or empty label falls back to the built-in policy link.
            val annotation = if (privacyUrl != null && privacyUrl.isNotEmpty()) privacyUrl
            else "https://sdk-vendor.example/privacy-policy.html"
            val htmlBody = StringBuilder()
                .append(context.packageManager.getApplicationLabel(context.applicationInfo))
                .append(" personalizes your advertising experience by showing you ads" +
                        " that our partners believe are more relevant and useful to you." +
                        " Refer to our <a href=\"")
                .append(annotation)
                .append("\">Privacy Policy</a> for details.")
            // From API 24 the overload with flags is used; older versions only have the deprecated
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                title.text = Html.fromHtml(htmlBody.toString(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                title.text = Html.fromHtml(htmlBody.toString())
            }
            // Without LinkMovementMethod the anchor in the body would show but not react to taps.
            title.movementMethod = LinkMovementMethod.getInstance()
        }
        cDialog.findViewById<Button>(R.id.cas_consent_accept)?.apply {
            setOnClickListener(this@ConsentDialogPlatform)
            backgroundTintList = null
        }
        cDialog.findViewById<TextView>(R.id.cas_consent_decline)?.let { button ->
            button.setOnClickListener(this)
            // Under ccpa the decline button gets other wording, and the third bullet below changes
            // in the same way.
            if (ServiceLocator.privacy.regulation == "ccpa") {
                button.text = button.resources.getText(2131886216)
            }
        }
        cDialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)?.let { bullets ->
            val me = "You would like a personalized ad experience"
            bullets.addView(createOptionRow(context, me, 2131230980))
            bullets.addView(createOptionRow(context, "You help to keep our content free for everyone", 2131230965))

            if (ServiceLocator.privacy.regulation == "ccpa") {
                bullets.addView(createOptionRow(context, "You authorize the sale or sharing of device information", 2131230964))
            } else {
                bullets.addView(createOptionRow(context, "You authorize the store or access to device information", 2131230964))
            }
        }
    }

    override fun onClick(v: View?) {
        val result = when (v?.id) {
            R.id.cas_consent_accept -> {
                // Disabling the pressed button stops it from being clicked again while the dialog
                // closes.
                v!!.isEnabled = false
                1
            }
            R.id.cas_consent_decline -> {
                v!!.isEnabled = false
                2
            }
            else -> return
        }
        notifyResult(result)
    }

    companion object {
        private const val TAG = "CAS.AI"

        fun createOptionRow(context: Context, text: String, icon: Int): TextView {
            val view = TextView(context)
            view.text = text
            view.setTextColor(Color.BLACK)
            val density = context.resources.displayMetrics.density
            // The padding is five density-independent pixels rounded to whole pixels. At density
            // 2.0, 5 * 2.0 + 0.5 = 10.5 becomes 10; at 1.5 it becomes 8.
            view.compoundDrawablePadding = (5f * density + 0.5f).toInt()
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon, 0, 0, 0
            )
            return view
        }
    }
}
