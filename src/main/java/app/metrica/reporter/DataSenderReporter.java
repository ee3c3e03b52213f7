package app.metrica.reporter;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

/**
 * The DataSender is created and not kept; the constructor may throw anything it raises.
 */
public final class DataSenderReporter implements ServiceReporter {
	public DataSenderReporter(@NonNull final String name, final boolean b) throws Throwable {
		new DataSender(new ServiceReporterImpl(), new ReporterDescriptor(name, b));
	}
}
