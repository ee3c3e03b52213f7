/*
 * Gathers test-suite aliases and small extensions used by the details screens. The enabled
 * property reads and writes the placement data's flag. The three sending functions all forward the
 * same arguments to testsuite.EventSender.send and differ only in receiver and name.
 * placementDetails copies the placement's id string and ad type into a PlacementInfo value, so
 * later changes to the placement do not reach it.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.f_2

/** The placement data of a test-suite event, as the details screens name it. */
typealias PlacementData = testsuite.PlacementData

/** Whether the event's placement data counts (the details screens' name of its flag). */
var testsuite.PlacementData.enabled: Boolean
    get() = flag
    set(value) {
        // The setter writes flag directly, so a read right after returns the new value.
        flag = value
    }

/** Sends a test-suite event through its dispatcher ([testsuite.EventSender]). */
fun EventSending.send(sender: f_2.Dispatcher, from: f_2.Event, to: f_2.Event, shouldSend: Boolean) =
    testsuite.EventSender.send(sender, from, to, shouldSend)

/** Sends a test-suite event through its dispatcher ([testsuite.EventSender]), under the test suite's other name. */
fun EventSending.dispatch(sender: f_2.Dispatcher, from: f_2.Event, to: f_2.Event, shouldSend: Boolean) =
    testsuite.EventSender.send(sender, from, to, shouldSend)

/** Sends a test-suite event through its dispatcher ([testsuite.EventSender]). */
internal fun StreamUtils.dispatchAd(sender: f_2.Dispatcher, from: f_2.Event, to: f_2.Event, shouldSend: Boolean) =
    testsuite.EventSender.send(sender, from, to, shouldSend)

/** The test suite's repository, as the auction summary names it. */
typealias AdRequestFactory = TestSuiteRepository

/** What a placement's details show: its id (as the SDK's public calls take it) and ad type. */
data class PlacementInfo(val placementId: String, val adType: Constants.AdType)

/** The placement of this details screen, by its public id. */
fun PlacementDetailsFragment2.placementDetails(): PlacementInfo =
    PlacementInfo(testSuitePlacement.idString, testSuitePlacement.adType)
