// Stand-in for the myTracker SDK's personalize client, whose deferred request and reply steps the merged runnables ForwardingRunnable and CallbackRunnable (kind 8) run.
package com.my.tracker.personalize

open class PersonalizeRequest

open class PersonalizeResponse

open class PersonalizeApiClient {
    interface OnCompleteListener

    companion object {
        @JvmStatic
        fun b(client: PersonalizeApiClient, listener: OnCompleteListener, request: PersonalizeRequest, name: String) {}

        @JvmStatic
        fun c(client: PersonalizeApiClient, listener: OnCompleteListener, request: PersonalizeRequest, response: PersonalizeResponse) {}
    }
}
