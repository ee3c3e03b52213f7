/*
 * Packs several unrelated adapters into two untyped fields, primary and secondary, whose types are
 * set by the constructor that built the instance. Each method casts these fields to the types it
 * expects, so only methods matching that constructor work; any other method throws
 * ClassCastException. The roles are: relaying interstitial events, completing a banner fetch
 * future, posting analytics events, moving nodes between two g1.m_2 instances, rewriting a block
 * tree with id-keyed patches, and keeping per-thread values in a copy-on-write snapshot.
 */
package app.adapter

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.http.requests.JsonPostBodyProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ads.mediation.AdEvent
import ads.mediation.AnalyticsEvent
import ads.mediation.k6_2
import ads.mediation.od_2
import ads.mediation.MarketplaceCachedBannerAd
import ads.mediation.ResponseHandler
import failure.RequestFailureMapper
import com.fyber.fairbid.internal.DisplayServices
import expressions.ExpressionResolver
import rc.h4_2
import rc.n6
import rc.w6_2

// Holds two values whose meaning depends on the constructor that was used.
@Suppress("UNCHECKED_CAST")
class MarketplaceBannerListener : InterstitialAdEventListener, p6.b_2 {

    /**
     * Set once by the constructor: a callback, cached banner ad, event service, patch source,
     * c0.f_2 source, AtomicReference snapshot or g1.m_2.
     */
    @JvmField
    val primary: Any

    /**
     * Partner of primary: an error converter, fetch future, error reporter, set of applied ids,
     * target, lock object or a second g1.m_2.
     */
    @JvmField
    val secondary: Any

    /**
     * Pairs with the onAd* overrides, which cast primary to the mediation callback.
     */
    constructor(callback: MediationInterstitialAdCallback, errorConverter: c5.a_2) {
        this.primary = callback
        secondary = errorConverter
    }

    /**
     * Needs the cached-ad constructor; maps the error's message c to a RequestFailure and
     * completes the future with a failed result.
     */
    override fun a(error: p6.a_2) {
        Logger.error("MarketplaceBannerLoadListener - Failed to load Banner Ad from Fyber Marketplace. Error: $error")
        val failure: RequestFailure = RequestFailureMapper.fromErrorMessage(error.c)
        val fetchFailure = FetchFailure(failure, error.c)
        (secondary as SettableFuture<DisplayableFetchResult>).set(DisplayableFetchResult(fetchFailure))
    }

    /**
     * The result must be a p6.e_2. It is stored on the cached ad before the future is set, so
     * anyone waiting on the future gets an ad that already holds it.
     */
    override fun b(result: p6.h_2) {
        val ad = result as p6.e_2
        val cachedAd = primary as MarketplaceCachedBannerAd
        cachedAd.bannerAd = ad
        val fetchResult = DisplayableFetchResult(cachedAd)
        (secondary as SettableFuture<DisplayableFetchResult>).set(fetchResult)
    }

    /**
     * Needs the event-service constructor. Builds {"events": [event]}; if putting the array fails,
     * the error is reported and the request is still built and triggered with the body as it
     * stands.
     */
    fun sendEvents(event: JSONObject, responseHandler: ResponseHandler, headers: Map<String, String>) {
        val body = JSONObject()
        val events = JSONArray()
        events.put(event)
        try {
            body.put("events", events)
        } catch (e: JSONException) {
            (secondary as k6_2).b("Sending events failed: " + e.message)
        }
        val eventService = primary as od_2
        HttpClient.createHttpConnectionBuilder("https://fev.fyber.com/event")
            .withPostBodyProvider(JsonPostBodyProvider(body)).withHeaders(headers)
            .withResponseHandler(responseHandler).build().trigger(eventService.a)
    }

    /**
     * Tags the request with the event id in the X-FairBid-EventId header; a JSONException from
     * serialization is reported with that id, and no request is made.
     */
    fun sendEvent(event: AdEvent, responseHandler: ResponseHandler) {
        val eventData: AnalyticsEvent = event.details
        try {
            val json = DisplayServices.toJson(event)
            val headers = Collections.singletonMap("X-FairBid-EventId", eventData.id.toString())
            sendEvents(json, responseHandler, headers)
        } catch (e: JSONException) {
            (secondary as k6_2).b("Sending event " + eventData.id + " failed on attaching data: " + e.message)
        }
    }

    /**
     * Needs the Int constructor. When toPrimary is true, the node goes to primary through a;
     * otherwise secondary receives it only when primary's b returns false.
     */
    fun addNode(node: androidx.compose.ui.node.e_2, toPrimary: Boolean) {
        val primarySet = primary
        if (toPrimary) {
            (primarySet as g1.m_2).a(node)
        } else if (!(primarySet as g1.m_2).b(node)) {
            (secondary as g1.m_2).a(node)
        }
    }

    /**
     * Needs the patches constructor and returns the blocks that replace block. If the block's id
     * has a patch, the patch's whole list is used, the children are not visited, and the id is
     * added to secondary. Otherwise the container variants are rebuilt with their child lists
     * patched. Example: children A (id "x", patch [P, Q]) and B (no patch) become [P, Q, B], and
     * secondary gains "x".
     */
    fun patchBlock(block: rc.h_2, resolver: ExpressionResolver): List<rc.h_2> {
        var result: rc.h_2 = block
        val id = block.a().id
        val patches = primary
        // A block that carries an id is replaced by its patch, if there is one; the id is recorded
        // as applied.
        if (id != null) {
            val patch = (patches as la.g_2).patches[id]
            if (patch != null) {
                (secondary as MutableSet<Any?>).add(id)
                return patch
            }
        }
        // Each branch copies its model field by field and swaps in only the patched child list, so
        // the positional argument order must match the model's constructor.
        if (block is rc.h_2.b_2) {
            result = patchContainer(block.b, resolver)
        } else if (block is rc.h_2.f_2) {
            val model = block.b
            val items = patchBlocks(model.t, resolver)
            val patched = rc.s2_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f, model.g, model.h,
                model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p, model.q, model.r, model.s,
                items, model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C, model.D,
                model.E, model.F, model.G, model.H, model.I)
            result = rc.h_2.f_2(patched)
        } else if (block is rc.h_2.d_2) {
            val model = block.b
            val items = patchBlocks(model.r, resolver)
            val patched = rc.j2_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4, model.g,
                model.h, model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p, model.q, items,
                model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C,
                model.D, model.E, model.F, model.G, model.H, model.I)
            result = rc.h_2.d_2(patched)
        } else if (block is rc.h_2.j_2) {
            val model: h4_2 = block.b
            val items = patchBlocks(model.o, resolver)
            val patched = h4_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f, model.g, model.h,
                model.i, model.j, model.k, model.l, model.m, model.n, items, model.p, model.q, model.r, model.s,
                model.t, model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C, model.D,
                model.E, model.F)
            result = rc.h_2.j_2(patched)
        } else if (block is rc.h_2.n_2) {
            // A state holds at most one child, so its patch is used only when it yields exactly
            // one block. A patch of zero or several blocks keeps the original child, though its id
            // was already recorded in secondary.
            val model: n6 = block.b
            val states: List<n6.f_2> = model.s
            val items = ArrayList<n6.f_2>()
            for (state in states) {
                var current = state
                val child = current.c
                // A child with an id takes its patch in patchBlock.
                val patchedChild = if (child == null) {
                    null
                } else {
                    patchBlock(child, resolver)
                }
                if (patchedChild != null && patchedChild.size == 1) {
                    val animationIn = current.a_6
                    val animationOut = current.b
                    val newChild = patchedChild[0]
                    val stateId = current.d
                    val actions = current.e
                    current = n6.f_2(animationIn, animationOut, newChild, stateId, actions)
                }
                items.add(current)
            }
            val patched = n6(model.a_6, model.b_4, model.c_5, model.d_4, model.e, model.f, model.g, model.h,
                model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p, model.q, model.r, items,
                model.t, model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C, model.D)
            result = rc.h_2.n_2(patched)
        } else if (block is rc.h_2.o_2) {
            // Items follow the same one-block rule as the states above and keep their b and c
            // fields.
            val items = ArrayList<w6_2.e_2>()
            val model: w6_2 = block.b
            for (item in model.o) {
                val patchedItem = patchBlock(item.a_6, resolver)
                if (patchedItem.size == 1) {
                    val newChild = patchedItem[0]
                    val title = item.b
                    val action = item.c
                    items.add(w6_2.e_2(newChild, title, action))
                    continue
                }
                items.add(item)
            }
            val patched = w6_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4, model.g_4,
                model.h_4, model.i, model.j, model.k, model.l, model.m, model.n, items, model.p, model.q, model.r,
                model.s, model.t, model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C,
                model.D, model.E, model.F, model.G, model.H, model.I, model.J)
            result = rc.h_2.o_2(patched)
        }
        return androidx.activity.c0_2.D1(result)
    }

    /**
     * Rebuilds a b_2 container with its t children patched through patchBlocks and every other
     * field copied.
     */
    fun patchContainer(model: rc.r0_2, resolver: ExpressionResolver): rc.h_2.b_2 {
        val items = patchBlocks(model.t, resolver)
        val patched = rc.r0_2(model.a_6, model.b_4, model.c_5, model.d_4, model.e_4, model.f_4, model.g_4, model.h,
            model.i, model.j, model.k, model.l, model.m, model.n, model.o, model.p, model.q, model.r, model.s, items,
            model.u, model.v, model.w, model.x, model.y, model.z, model.A, model.B, model.C, model.D, model.E,
            model.F, model.G, model.H, model.I, model.J, model.K, model.L, model.M)
        return rc.h_2.b_2(patched)
    }

    /**
     * Concatenates each block's replacements in order, so one input may add zero, one or several
     * outputs. Example: [A, B], with A patched to [P, Q], gives [P, Q, B].
     */
    fun patchBlocks(blocks: List<rc.h_2>, resolver: ExpressionResolver): ArrayList<rc.h_2> {
        val patched = ArrayList<rc.h_2>()
        for (block in blocks) {
            patched.addAll(patchBlock(block, resolver))
        }
        return patched
    }

    /**
     * Needs the no-argument constructor. It reads the snapshot without locking and finds this
     * thread's index with a; a negative index gives null, so an absent slot and a stored null look
     * the same.
     */
    fun currentThreadValue(): Any? {
        val slots = (primary as AtomicReference<i0.d_2>).get()
        val index = slots.a(Thread.currentThread().id)
        return if (index >= 0) slots.c[index] else null
    }

    /**
     * Calls d on both g1.m_2 instances, so the node is handled whichever one addNode used.
     */
    fun removeNode(node: androidx.compose.ui.node.e_2) {
        (primary as g1.m_2).d(node)
        (secondary as g1.m_2).d(node)
    }

    /**
     * Writers lock on secondary so that two threads cannot each publish a copy and lose the
     * other's slot. An existing slot is overwritten in place; otherwise b builds a snapshot that
     * includes the new slot, and it replaces the reference.
     */
    fun setCurrentThreadValue(value: Any?) {
        val threadId = Thread.currentThread().id
        synchronized(secondary) {
            val slots = (primary as AtomicReference<i0.d_2>).get()
            val index = slots.a(threadId)
            val stored: Boolean
            if (index < 0) {
                stored = false
            } else {
                slots.c[index] = value
                stored = true
            }
            // No slot for this thread yet: publish a copy that holds one.
            if (!stored) {
                (primary as AtomicReference<i0.d_2>).set(slots.b(threadId, value))
                return
            }
        }
    }

    /**
     * These overrides need the callback constructor and relay each interstitial event to the
     * matching callback method.
     */
    override fun onAdClicked() {
        (primary as MediationInterstitialAdCallback).reportAdClicked()
    }

    override fun onAdDismissed() {
        (primary as MediationInterstitialAdCallback).onAdClosed()
    }

    /**
     * The code comes from c5.e_2.a(null), the message from the ad error's description, and the
     * domain is the fixed Yandex package name.
     */
    override fun onAdFailedToShow(adError: AdError) {
        val callback = primary as MediationInterstitialAdCallback
        val code = c5.e_2.a(null)
        val description = adError.description
        callback.onAdFailedToShow(com.google.android.gms.ads.AdError(code, description, "com.yandex.mobile.ads"))
    }

    override fun onAdImpression(data: ImpressionData?) {
        (primary as MediationInterstitialAdCallback).reportAdImpression()
    }

    override fun onAdShown() {
        (primary as MediationInterstitialAdCallback).onAdOpened()
    }

    /**
     * Used by sendEvent and sendEvents; failure messages go to the reporter's b.
     */
    constructor(eventService: od_2, errorReporter: k6_2) {
        this.primary = eventService
        secondary = errorReporter
    }

    /**
     * Used by the load callbacks a and b, which complete the future with the outcome.
     */
    constructor(cachedBannerAd: MarketplaceCachedBannerAd, future: SettableFuture<DisplayableFetchResult>) {
        primary = cachedBannerAd
        secondary = future
    }

    /**
     * Used by patchBlock; the LinkedHashSet keeps applied ids in first-applied order and ignores
     * repeats.
     */
    constructor(patches: la.g_2) {
        this.primary = patches
        secondary = LinkedHashSet<Any?>()
    }

    constructor(source: c0.f_2, target: _f) {
        this.primary = source
        secondary = target
    }

    /**
     * Starts from the snapshot i0.e_2.a; the fresh Any serves only as the lock in
     * setCurrentThreadValue.
     */
    constructor() {
        primary = AtomicReference(i0.e_2.a)
        secondary = Any()
    }

    /**
     * Used by addNode and removeNode; the marker value does not affect the two fresh g1.m_2
     * instances.
     */
    constructor(marker: Int) {
        primary = g1.m_2()
        secondary = g1.m_2()
    }
}
