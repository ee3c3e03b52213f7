// Stand-in for an ad SDK's (renamed) web-view bridge router and message that the merged class ActionDispatcher handles invocations of.
package webbridge

import android.net.Uri
import android.webkit.WebView
import webresult.ResultCallback

class BridgeMessage

interface InvocationRouter {
    interface Handler {
        fun handleInvocation(webView: WebView, adOptions: BridgeMessage, uri: Uri, userGesture: Boolean, resultCallback: ResultCallback)
    }
}
