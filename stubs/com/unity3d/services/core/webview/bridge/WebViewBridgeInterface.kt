// Stand-in for the Unity Ads SDK's web-view bridge that the merged class ActionDispatcher hands invocations to.
package com.unity3d.services.core.webview.bridge

import android.net.Uri
import android.webkit.WebView
import webbridge.BridgeMessage
import webresult.ResultCallback

open class WebViewBridgeInterface {
    open fun onHandleInvocation(webView: WebView, message: BridgeMessage, uri: Uri, userGesture: Boolean, callback: ResultCallback) {}
}

/** An invocation of the web-view bridge and the invoker of its callback (the merged class ExtractorFactory implements it). */
class Invocation

interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    @JvmField
    val invoked = mutableListOf<Invocation>()

    @JvmStatic
    fun a(invocation: Invocation) {
        invoked.add(invocation)
    }
}
