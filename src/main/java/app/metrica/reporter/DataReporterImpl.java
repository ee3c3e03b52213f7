package app.metrica.reporter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.metrica.core.api.executors.ICommonExecutor;
import com.yandex.metrica.rtm.service.EventToReporterProxy;

/**
 * Forwards data bundles to an EventToReporterProxy, swallowing any failure.
 */
public final class DataReporterImpl implements DataReporter {
	@NonNull
	public final EventToReporterProxy eventProxy;

	public DataReporterImpl(@NonNull final Context context, @NonNull final ICommonExecutor executor) {
		this.eventProxy = new EventToReporterProxy(new CrashesDirectoryProviderImpl(), context, executor, new DefaultValuesProviderImpl());
	}

	@Override
	public final void reportData(@NonNull final Bundle bundle) {
		// Every Throwable is caught, so a failed report is lost without notice.
		try {
			this.eventProxy.reportData(bundle);
		} catch (Throwable t) {
			// failures while reporting are ignored
		}
	}
}
