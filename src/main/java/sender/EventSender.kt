/*
 * Declares sending one event along with a response handler; sendToListener is a default method
 * that calls send with the same arguments.
 */
package sender

import ads.mediation.AdEvent
import ads.mediation.ResponseHandler

/**
 * Sends one analytics event to the events endpoint; the handler gets the answer. The queue's
 * dispatcher calls [send] under the name [sendToListener].
 */
interface EventSender {
    fun send(event: AdEvent, handler: ResponseHandler)

    fun sendToListener(event: AdEvent, handler: ResponseHandler) = send(event, handler)
}
