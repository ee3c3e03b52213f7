package ads.mediation

/**
 * Function reference that forwards two arguments to reportEventSdkStartedFail on the receiver.
 */
class ReportSdkStartedFailRef(adEventReporter: AdEventReporter) :
    kotlin.jvm.internal.i_2(2, adEventReporter, AdEventReporter::class.java, "reportEventSdkStartedFail", "reportEventSdkStartedFail(ILjava/lang/String;)V", 0),
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        (receiver as AdEventReporter).headerSource.reportSdkStartedFail(
            (p1 as Number).toInt(),
            p2 as String
        )
        return Unit
    }
}
