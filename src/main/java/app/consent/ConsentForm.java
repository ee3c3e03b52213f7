package app.consent;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A form that may be shown to the user.
 */
public interface ConsentForm {
  /**
   * Callback for {@link ConsentForm#show(Activity, LoadCallback)}.
   */
  interface LoadCallback {
    /**
     * A null formError means the form finished loading without an error.
     */
    void onLoadFinished(@Nullable FormError formError);
  }

  /**
   * Shows the consent form to the user.
   */
  void show(@NonNull Activity activity, @NonNull LoadCallback loadCallback);
}
