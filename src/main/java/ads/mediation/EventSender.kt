/*
 * Every send goes through the one abstract dispatchAd, so an implementation supplies only that
 * method; the other entry points and the static helpers forward to it.
 */
package ads.mediation

/**
 * Sends analytics events: [dispatchAd] hands over the event to send ([to]); [from] is the event it
 * was built from.
 */
interface EventSender {
    fun dispatchAd(from: AdEvent, to: AdEvent, shouldSend: Boolean)

    /**
     * A hit is sent as an event built from itself, and isBid decides shouldSend.
     */
    fun sendAdHit(event: AdEvent, isBid: Boolean) = dispatchAd(event, event, isBid)

    fun dispatch(from: AdEvent, to: AdEvent, shouldSend: Boolean) = dispatchAd(from, to, shouldSend)
}

/** The static form of [EventSender.dispatchAd]. */
object EventSending {
    @JvmStatic
    fun send(sender: EventSender, from: AdEvent, to: AdEvent, shouldSend: Boolean) = sender.dispatchAd(from, to, shouldSend)

    @JvmStatic
    fun dispatch(sender: EventSender, from: AdEvent, to: AdEvent, shouldSend: Boolean) = sender.dispatchAd(from, to, shouldSend)
}
