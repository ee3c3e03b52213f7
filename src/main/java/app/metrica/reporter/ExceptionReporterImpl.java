package app.metrica.reporter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

/**
 * Passes exceptions to an ExceptionProcessor, never letting reporting errors reach the caller.
 */
public final class ExceptionReporterImpl implements ExceptionReporter {
	@NonNull
	public final ExceptionProcessor processor;

	/**
	 * Construction can throw, so callers must handle failure here.
	 */
	public ExceptionReporterImpl(@NonNull final Context context) throws Throwable {
		this.processor = new ExceptionProcessor(context, new CrashesDirectoryProviderImpl());
	}

	@Override
	public final void reportException(@Nullable final String message, @Nullable final Throwable throwable) {
		// Every Throwable, including Errors, is swallowed so reporting cannot crash the caller.
		try {
			this.processor.onException(message, throwable);
		} catch (Throwable t) {
			// failures while reporting are ignored
		}
	}
}
