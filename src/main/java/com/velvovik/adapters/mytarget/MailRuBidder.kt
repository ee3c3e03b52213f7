/*
 * Builds a JSON bid request for myTarget from a shared BidRequestBuilder, posts it to the bid
 * endpoint, and creates the myTarget adapter agent for the slot. requestBid picks one of three
 * impression shapes. It sends a native request when the agent id carries flag 8, a fullscreen
 * video (with an interstitial banner for format 2) when no ad size is given, and a sized banner
 * otherwise. Every object in the builder's stringer is written strictly in sequence, so each
 * object opened here must be closed before the builder helpers continue. When a win notice
 * arrives, the billing URL from the response is resolved into responseEventJson, and createAgent
 * maps the low three bits of format to an interstitial, banner, native or rewarded adapter.
 */
package com.velvovik.adapters.mytarget

import ads.AdSize
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidderBase
import com.my.target.common.MyTargetManager
import org.json.JSONStringer
import errors.UnknownAdTypeException

/**
 * adSlotId is used twice: as the string placement id handed to BidderBase and as the numeric slot
 * id given to each adapter in createAgent. adSize is only read for its height, which picks the
 * request shape. appId goes into the app object and partnerId into the ext object of the request.
 */
internal class MailRuBidder(
    agentId: Int,
    data: NetworkInfo,
    val adSlotId: Int,
    val adSize: AdSize?,
    val appId: String,
    val partnerId: Int
) : BidderBase(adSlotId.toString(), agentId, data), AdRequestParams {

    /**
     * Cleared at the start of every requestBid and filled only when a winning notice arrives, so
     * after a new request it stays null until that request wins.
     */
    override var responseEventJson: String? = null

    // Flag 8 in the ad type marks a native request
    val isNative = agentId and 0x8 == 0x8

    /**
     * Reports a fixed 9.9 only when a response exists, isDemo is set and the base price is exactly
     * 0.0. For example, a demo response priced 0.0 gives 9.9, a demo response at 1.5 gives 1.5,
     * and no response at all gives the base value.
     */
    override val cpm: Double
        get() = if (bidResponse != null && isDemo && super.cpm == 0.0)
            9.9
        else super.cpm

    /**
     * Null when there is no response or it has no parsed JSON; when the JSON lacks an "id" key,
     * org.json's optString yields an empty string rather than null.
     */
    override fun getBidId(): String? {
        val json = bidResponse?.json
        return json?.optString("id")
    }

    /**
     * Writes the whole request into one stringer in a fixed order: impression header, then one of
     * the native, fullscreen or banner bodies, then the closing helpers, app, user and ext, and
     * finally posts it. If the IP check fails, failure is reported and nothing is sent.
     */
    override fun requestBid(request: BidRequestBuilder) {
        val device = ServiceLocator.deviceInfo
        // Both addresses must be absent to abort; either IPv4 or IPv6 alone is enough to continue.
        if (device.ipv4 == null && device.ipv6 == null) {
            onRequestFailed("Ip Address can not be null")
            return
        }
        // The token is sent later as the user's buyeruid.
        val token = MyTargetManager.getBidderToken(request.context)
        val bannerSize = adSize?.height
        // Clears any billing URL left from a previous win so it cannot be attributed to this new
        // request.
        responseEventJson = null
        val sw = request.buildRequest(0)
        request.writeImp(placementId, "myTarget", "5.17.0", sw)

        // Only the low three bits are kept, so a format of 10 yields 2 and follows the
        // interstitial path.
        val casType = format and 7
        // isNative comes from the agent id, not from format, so a native request is sent whatever
        // the format bits are.
        if (isNative || casType == 8) {
            sw.key("native").`object`().let { native ->
                val simpleBanner = bannerSize == null || bannerSize > 180

                // The native request is built in a separate stringer and stored under "request" as
                // a JSON string, not as a nested object.
                native.key("request").value(JSONStringer().let { root ->
                    root.`object`()
                    root.key("native").`object`().let { nativeReq ->
                        nativeReq.key("ver").value("1.2")
                        nativeReq.key("context").value(2)
                        nativeReq.key("contextsubtype").value(20)
                        nativeReq.key("plcmttype").value(11)
                        nativeReq.key("plcmtcnt").value(1)
                        nativeReq.key("aurlsupport").value(0)
                        nativeReq.key("privacy").value(1)
                        // Two event trackers are declared: event 1 with methods 1 and 2, and event
                        // 2 with method 1 only.
                        nativeReq.key("eventtrackers").array().let { trackersArray ->
                            trackersArray.`object`().let { tracker ->
                                tracker.key("event").value(1)
                                tracker.key("methods").array().let { methodsArray ->
                                    methodsArray.value(1)
                                    methodsArray.value(2)
                                    methodsArray.endArray()
                                }
                                trackersArray.endObject()
                            }
                            trackersArray.`object`().let { tracker ->
                                tracker.key("event").value(2)
                                tracker.key("methods").array().let { methodsArray ->
                                    methodsArray.value(1)
                                    methodsArray.endArray()
                                }
                                trackersArray.endObject()
                            }
                            trackersArray.endArray()
                        }

                        // Every asset is optional (required 0) and has its own id; ids 1 to 10 are
                        // always sent, and id 11 is added only for the video case below.
                        nativeReq.key("assets").array().let { assets ->
                            assets.`object`().let { title ->
                                title.key("id").value(1)
                                title.key("required").value(0)
                                title.key("title").`object`().let { titleObj ->
                                    titleObj.key("len").value(140)
                                    titleObj.endObject()
                                }
                                assets.endObject()
                            }

                            assets.`object`().let { icon ->
                                icon.key("id").value(2)
                                icon.key("required").value(0)
                                icon.key("img").`object`().let { icon_obj ->
                                    icon_obj.key("type").value(1) // Image type: 1
                                    icon_obj.key("hmin").value(50)
                                    icon_obj.key("wmin").value(50)
                                    icon_obj.endObject()
                                }
                                assets.endObject()
                            }

                            assets.`object`().let { image ->
                                image.key("id").value(3)
                                image.key("required").value(0)
                                image.key("img").`object`().let { image_obj ->
                                    image_obj.key("type").value(3) // Image type: 3
                                    image_obj.key("hmin").value(627)
                                    image_obj.key("wmin").value(1115)
                                    image_obj.endObject()
                                }
                                assets.endObject()
                            }

                            assets.`object`().let { body_obj ->
                                body_obj.key("id").value(4)
                                body_obj.key("required").value(0)
                                body_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(1)
                                    dataObj.key("len").value(25)
                                    dataObj.endObject()
                                    // The asset object is closed inside the data block, right
                                    // after the data object. Every lambda parameter here is the
                                    // same stringer, so this still closes the asset and not the
                                    // array.
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { sponsored_obj ->
                                sponsored_obj.key("id").value(5)
                                sponsored_obj.key("required").value(0)
                                sponsored_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(2)
                                    dataObj.key("len").value(140)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { cta_obj ->
                                cta_obj.key("id").value(6)
                                cta_obj.key("required").value(0)
                                cta_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(3)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { rating_obj ->
                                rating_obj.key("id").value(7)
                                rating_obj.key("required").value(0)
                                rating_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(4)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { domain_obj ->
                                domain_obj.key("id").value(8)
                                domain_obj.key("required").value(0)
                                domain_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(6)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { age_obj ->
                                age_obj.key("id").value(9)
                                age_obj.key("required").value(0)
                                age_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(11)
                                    dataObj.key("len").value(25)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }

                            assets.`object`().let { disclaimer_obj ->
                                disclaimer_obj.key("id").value(10)
                                disclaimer_obj.key("required").value(0)
                                disclaimer_obj.key("data").`object`().let { dataObj ->
                                    dataObj.key("type").value(12)
                                    dataObj.key("len").value(25)
                                    dataObj.endObject()
                                    assets.endObject()
                                }
                            }
                            // The video asset is added only when the height is unknown or above
                            // 180. For example, height 250 or no size includes it, while height 50
                            // leaves only the ten text and image assets.
                            if (simpleBanner) {
                                assets.`object`().let { video ->
                                    video.key("id").value(11)
                                    video.key("required").value(0)
                                    video.key("video").`object`().let { videoObj ->
                                        videoObj.key("mimes").array().value("video/mp4")
                                            .endArray()
                                        videoObj.key("minduration").value(5)
                                        videoObj.key("maxduration").value(60)
                                        videoObj.key("protocols").array()
                                            .value(2).value(3).value(5).value(6)
                                            .endArray()
                                        videoObj.endObject()
                                        assets.endObject()
                                    }
                                }
                            }
                            assets.endArray()
                        }
                        nativeReq.endObject()
                    }
                    // Closes the root object and serializes it; the resulting string becomes the
                    // value of "request".
                    root.endObject().toString()
                })
                    .key("ver").value("1.2") // Native spec: 1.2
                    .endObject()
            }
        } else if (bannerSize == null) {
            // For format 2 a banner at position 7, sized to the screen in dp, is written as well,
            // and the impression is flagged instl 1. Other fullscreen formats send video alone.
            if (casType == 2) {
                sw.key("banner").`object`().let { banner ->
                    banner.key("pos").value(7)
                    request.writeScreenSizeDp(banner)
                    banner.endObject()
                }
                sw.key("instl").value(1)
            }
            // Every fullscreen request gets a video object sized to the screen in dp, with exactly
            // one companion ad listed.
            sw.key("video").`object`().let { video ->
                request.writeScreenSizeDp(video)
                video.key("mimes").array().value("video/mp4").endArray()
                video.key("minduration").value(5)
                video.key("maxduration").value(60)
                video.key("companiontype").value(1)
                video.key("protocols").array().value(3).value(4).endArray()
                // Format 4 marks the video as not skippable (skip 0); every other fullscreen
                // format sends skip 1.
                video.key("skip").value(if (casType == 4) 0 else 1)
                video.key("pos").value(7)
                video.key("companionad").array().let { ad ->
                    ad.`object`().let { companionad ->
                        companionad.key("id").value(requestId)
                        companionad.key("btype").array().value(4).endArray()
                        companionad.key("pos").value(4)
                        ad.endObject()
                    }
                    ad.endArray()
                }
                video.endObject()
            }
        } else {
            // When a size is known, the banner format is written by the builder from adSize.
            sw.key("banner").`object`().let { banner ->
                request.writeBannerFormat(adSize, banner)
                banner.endObject()
            }
        }
        // These closing steps must keep their order. Each endObject closes the most recent object
        // still open, so moving one would nest app, user or ext under the wrong parent.
        request.closeRequest(sw)
        request.writeApp(appId, "", sw)
        sw.endObject()
        request.writeUser(sw, "buyeruid" to token)
        sw.endObject()
        // partnerId is sent as "pid" inside the ext object.
        sw.key("ext").`object`().let { ext ->
            ext.key("pid").value(this.partnerId)
            ext.endObject()
        }
        sw.endObject()
        // Bids are posted to the fixed myTarget bid endpoint.
        sendRequest("https://ad.mail.ru/api/bid", sw.toString())
    }

    override fun onBidNotice(notice: BidNotice) {
        if (notice.isWin()) {
            val response = bidResponse
            // On a win, the response's "burl" is resolved with the response's own price and the
            // price from the notice. With no response the result is null, and a loss leaves the
            // field null.
            responseEventJson = response?.resolveUrl("burl", response.price, notice.price, 0)
        }
        // The URL is stored before the base class handles the notice, so the value is already set
        // during that call.
        super.onBidNotice(notice)
    }

    override fun createAgent(): MediationAgent {
        val slotId = adSlotId
        // Uses the same low three bits as requestBid: 2 gives interstitial, 1 gives banner or
        // native by the agent flag, and 4 gives rewarded. Any other value, including combined bits
        // such as 3, throws UnknownAdTypeException.
        return when (format and 7) {
            2 -> {
                MyTargetInterstitialAdapter(slotId, this)
            }
            1 -> {
                if (isNative) MyTargetNativeAdapter(slotId, this)
                else MyTargetBannerAdapter(slotId, this)
            }
            4 -> {
                MyTargetRewardedAdapter(slotId, this)
            }
            else -> throw UnknownAdTypeException()
        }
    }
}
