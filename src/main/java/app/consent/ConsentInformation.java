package app.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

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
  void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters parameters,
      @NonNull UpdateSuccessListener onSuccess, @NonNull UpdateFailureListener onFailure);
}
