package callbacks

/** The same load-error pair under the package some callers import it from. */
typealias ErrorPair = common.ErrorPair
