/*
 * Lets reportEventSdkStartedFail on a given SdkStarter be passed as an (Int, String) function.
 * Each invoke casts the bound receiver back to SdkStarter and calls that method with both
 * arguments.
 */
package ads.mediation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [SdkStarter.reportEventSdkStartedFail].
 */
internal class SdkStartFailReporter(receiver: SdkStarter) : FunctionReferenceImpl(
    2,
    receiver,
    SdkStarter::class.java,
    "reportEventSdkStartedFail",
    "reportEventSdkStartedFail(ILjava/lang/String;)V",
    0
), (Int, String) -> Any? {

    override operator fun invoke(errorCode: Int, errorDescription: String) {
        (receiver as SdkStarter).reportEventSdkStartedFail(errorCode, errorDescription)
    }
}
