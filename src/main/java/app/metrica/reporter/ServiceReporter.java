package app.metrica.reporter;

/**
 * A reporter of the RTM service, as DataSenderReporter is.
 */
public interface ServiceReporter {
}
