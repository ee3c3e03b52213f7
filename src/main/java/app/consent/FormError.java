package app.consent;

import androidx.annotation.NonNull;

/**
 * Error details from consent form load or show.
 */
public final class FormError {
  /**
   * The message is expected to be non-null; the code is kept as given and not checked.
   */
  public FormError(int code, @NonNull String message) {
    this.code = code;
    this.message = message;
  }

  public final int code;
  public final String message;
}
