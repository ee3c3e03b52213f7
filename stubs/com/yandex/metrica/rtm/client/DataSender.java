// Stand-in for AppMetrica's RTM data sender: keeps the reporter it sends through and its descriptor.
package com.yandex.metrica.rtm.client;

public class DataSender {
    public final IServiceReporter reporter;
    public final ReporterDescriptor descriptor;

    public DataSender(IServiceReporter reporter, ReporterDescriptor descriptor) {
        this.reporter = reporter;
        this.descriptor = descriptor;
    }
}
