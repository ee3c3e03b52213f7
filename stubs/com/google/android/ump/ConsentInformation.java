// Stand-in for Google's User Messaging Platform SDK: consent status is always "not required".
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int getConsentStatus() {
        return 1;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    /**
     * Calls onSuccess at once with no request; the SDK answers only after fetching consent info
     * from its server.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
