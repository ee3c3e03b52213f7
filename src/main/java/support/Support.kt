/*
 * Opens the website_url string resource with an ACTION_VIEW intent; startActivity throws
 * ActivityNotFoundException if no app can handle it.
 */
package support

import android.content.Intent
import android.net.Uri
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R

/**
 * Opens the developer's website, where support is offered, in an external viewer.
 */
fun openSupport(activity: MainActivity) {
    activity.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.website_url)))
    )
}
