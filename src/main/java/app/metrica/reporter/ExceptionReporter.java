package app.metrica.reporter;

import androidx.annotation.Nullable;

/**
 * Reports an error message and throwable, either of which may be null.
 */
public interface ExceptionReporter {
	void reportException(@Nullable final String message, @Nullable final Throwable throwable);
}
