package app.consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

/**
 * Consent status exposed to clients.
 */
public interface ConsentInformation {
  // interface for UpdateSuccessListener callback
  interface UpdateSuccessListener {}

  // interface for requestParameters failure callback
  interface UpdateFailureListener {}

  /**
   * Indicates whether a consent form is available.
   */
  boolean isConsentFormAvailable();

  /**
   * Returns the consent status.
   */
  int getConsentStatus();

  /**
   * Requests an update of the consent information status.
   */
  void requestConsentInfoUpdate(@RecentlyNonNull Activity activity, @RecentlyNonNull ConsentRequestParameters parameters,
      @RecentlyNonNull UpdateSuccessListener onSuccess, @RecentlyNonNull UpdateFailureListener onFailure);
}
