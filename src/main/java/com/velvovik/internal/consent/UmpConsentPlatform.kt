/*
 * Drives Google's User Messaging Platform consent flow. showDialog shows a preloaded form, or else
 * asks for a consent info update. On success, requestConsentForm checks the status and either
 * reports a result at once or loads the form, which is shown on the stored activity once it
 * arrives. When the form is dismissed, the flow reports 3 if consent was obtained and otherwise
 * requests the form again. The platform passes itself as each UMP listener, so all callbacks come
 * back to this class.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import cas.SdkSettings

internal class UmpConsentPlatform(context: Context) : ConsentPlatform(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentForm.OnConsentFormDismissedListener {

    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    var loadedForm: ConsentForm? = null

    /**
     * Once a form has been shown this returns 0 whatever the UMP status is; before that, only
     * statuses 3 and 1 give a final answer.
     */
    override val dialogStatus: Int
        get() {
            val status = consentInfo.consentStatus
            if (!formShown) {
                // Obtained
                if (status == 3) return 3
                // Not required
                if (status == 1) return 4
            }
            return 0
        }

    /**
     * A required platform stops with 10 on any error. An optional one retries the info request for
     * error codes 2 and 4 if an activity is still set; without an activity the flow stops and no
     * result is reported.
     */
    fun handleConsentError(error: FormError) {
        Log.e(TAG, "The Consent flow: ${error.message}")
        val showLater = if (isRequired) {
            notifyResult(10)
            false
        } else when (error.errorCode) {
            2, 4 -> {
                // Not fatal, the request is repeated
                true
            }
            else -> {
                notifyResult(10)
                false
            }
        }
        if (showLater) requestConsentInfo(activity ?: return)
    }

    /**
     * The checks run in order: status 1 reports 4, a form that isn't available reports 5, and
     * status 3 before any form was shown reports 3. Only then is the form loaded, using the
     * application context from the service locator.
     */
    fun requestConsentForm() {
        val consentInfo = consentInfo
        val status = consentInfo.consentStatus
        if (status == 1) {
            notifyResult(4)
            return
        }
        if (!consentInfo.isConsentFormAvailable) {
            notifyResult(5)
            return
        }
        if (!formShown && status == 3) {
            notifyResult(3)
            return
        }

        UserMessagingPlatform.loadConsentForm(
            (ServiceLocator.contextService as AppContextService).context,
            this, this)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        Log.e(TAG, "The Consent flow: ${error.message}")
        val reloadRequired = if (isRequired) {
            notifyResult(10)
            false
        } else when (error.errorCode) {
            2, 4 -> {
                // Not fatal, the form is requested again
                true
            }
            else -> {
                notifyResult(10)
                false
            }
        }
        if (reloadRequired) requestConsentForm()
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        loadedForm = form
        showConsentForm(form, activity)
    }

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            val reason = error.message
            // A destroyed activity ends the flow here without a result, so ConsentManager keeps
            // this platform as its current one.
            if (reason == "Activity is destroyed.") return
            Log.e(TAG, "The Consent flow dismissed with error: $reason")
        }
        // If consent is still missing after dismissal, the flow loops back to requestConsentForm,
        // which can load and show the form again.
        if (consentInfo.consentStatus == 3) {
            formShown = false
            notifyResult(3)
        } else {
            requestConsentForm()
        }

    }

    override fun showDialog(activity: Activity) {
        val form = loadedForm
        if (form != null) {
            showConsentForm(form, activity)
        } else {
            requestConsentInfo(activity)
        }
    }

    /**
     * For an optional platform, ConsentManager drops 14 and retries 12 after 500 ms if an activity
     * is still set. loadedForm is cleared before showing, so the next showDialog starts again with
     * an info request.
     */
    fun showConsentForm(form: ConsentForm, activity: Activity?) {
        if (activity == null) {
            notifyResult(12)
            return
        }
        if (activity.window == null) {
            notifyResult(12)
        } else if (activity.isDestroyed) {
            notifyResult(14)
        } else {
            loadedForm = null
            form.show(activity, this)
        }
    }

    fun requestConsentInfo(activity: Activity) {
        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.setTagForUnderAgeOfConsent(ServiceLocator.privacy.tagForUnderAge == 1)
        val debugSettings = SdkSettings.state.testDeviceIDs
        // Debug settings are built only in test mode or when test device ids exist. Force testing
        // follows test mode alone, so listed devices outside test mode get only the debug
        // geography; otherwise null is passed.
        val debug = if (ServiceLocator.testMode || debugSettings.isNotEmpty()) {
            ConsentDebugSettings.Builder(activity).apply {
                setDebugGeography(1)
                setForceTesting(ServiceLocator.testMode)
                for (device in debugSettings) {
                    addTestDeviceHashedId(device)
                }
            }.build()
        } else null
        paramsBuilder.setConsentDebugSettings(debug)
        consentInfo.requestConsentInfoUpdate(activity, paramsBuilder.build(), this, this)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        handleConsentError(error)
    }

    override fun onConsentInfoUpdateSuccess() {
        requestConsentForm()
    }

    private companion object {
        const val TAG = "CAS.AI"
    }
}
