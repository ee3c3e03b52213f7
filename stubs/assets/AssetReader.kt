// Stand-in for the Yandex AdMob mediation adapter's asset reader (renamed package): finds an asset's view by the view id the extras give for its name.
package assets

import android.os.Bundle
import android.view.View

class AssetReader(private val extras: Bundle) {
    fun getView(root: View, asset: String): View? {
        val id = extras.getInt(asset, View.NO_ID)
        return if (id == View.NO_ID) null else root.findViewById(id)
    }
}
