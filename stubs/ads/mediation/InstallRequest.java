// Stand-in for the offer wall SDK's outgoing request client: its name (the cached value it was built from) and the SDK settings.
package ads.mediation;

public final class InstallRequest {
    private final String name;
    public final SdkSettings settings;
    public boolean optionEnabled;
    public boolean alternateOptionEnabled;

    public InstallRequest(String name, SdkSettings settings) {
        this.name = name;
        this.settings = settings;
    }

    public String getName() {
        return name;
    }
}
