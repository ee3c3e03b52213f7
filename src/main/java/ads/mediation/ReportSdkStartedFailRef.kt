/*
 * Wraps SdkStarter.reportEventSdkStartedFail as a two-argument function. invoke casts the first
 * argument to Number and takes its Int, casts the second to String, and returns Unit.
 */
package ads.mediation

class ReportSdkStartedFailRef(adEventReporter: SdkStarter) :
    kotlin.jvm.internal.FunctionReferenceImpl(2, adEventReporter, SdkStarter::class.java, "reportEventSdkStartedFail", "reportEventSdkStartedFail(ILjava/lang/String;)V", 0),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        (receiver as SdkStarter).reportEventSdkStartedFail(
            (p1 as Number).toInt(),
            p2 as String
        )
        return Unit
    }
}
