package reporting

/** What the crash reporter (ads.mediation.ExceptionReporter) is handed besides its environment; the first commit names no member of it. */
interface ReportCallbacks
