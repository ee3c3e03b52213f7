package ads.mediation

/** SdkStarter's name for the start event's response handler ([StartEventResponseHandler]); b/f0_2 kind 9 registers the send's retrier with it. */
typealias StartEventResultHandler = ResponseHandler
