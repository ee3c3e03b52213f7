/*
 * Opens the SDK's private shared preferences file for the given context.
 */
package ads.mediation

import android.content.Context
import android.content.SharedPreferences

class SdkPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("com.fyber.fairbid.sdk", Context.MODE_PRIVATE)

}
