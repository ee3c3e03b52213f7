package app.metrica.reporter;

import com.yandex.metrica.rtm.client.IServiceReporter;

/**
 * Implements the library interface and adds no members of its own.
 */
public final class ServiceReporterImpl implements IServiceReporter
{
	
}
