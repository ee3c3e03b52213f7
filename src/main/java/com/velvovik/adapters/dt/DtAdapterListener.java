/*
 * Contract for an object told when an ad loads, with the privacy settings in force, and when an
 * adapter attaches or detaches; it also offers debug, mute and readiness controls.
 */
package com.velvovik.adapters.dt;

import com.velvovik.adapters.DTExchangeAdapter;
import com.velvovik.mediation.PrivacySettings;

public interface DtAdapterListener {

    void onAdLoaded(PrivacySettings privacy);
    void onAdapterAttached(DTExchangeAdapter adapter);
    void onAdapterDetached(DTExchangeAdapter adapter);

    void setDebugMode(boolean enable);
    boolean isReady();
    void setMuted(boolean muted);
}
