/*
 * Both fields start null; withPrivacyPolicy returns the same instance so calls can be chained.
 */
package ads

import android.app.Activity

/**
 * Consent form options the builder hands to the consent flow.
 */
class ConsentFlow {
    var url: String? = null
    var activity: Activity? = null

    fun withPrivacyPolicy(url: String?): ConsentFlow {
        this.url = url
        return this
    }
}
