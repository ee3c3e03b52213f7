package logging

/** The offer wall's activity interceptor names the tagged log from this package. */
typealias InstallLog = util.InstallLog
