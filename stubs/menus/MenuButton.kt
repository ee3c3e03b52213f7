// Stand-in for a view library's menu button (opens a popup menu; its listener prepares the menu and hears it shown), as ViewClickHandler2 calls it.
package menus

import androidx.appcompat.widget.PopupMenu

open class MenuButton(@JvmField var popupListener: PopupListener? = null) {
    interface PopupListener {
        fun onPreparePopup(popupMenu: PopupMenu)
        fun onPopupShown()
    }
}
