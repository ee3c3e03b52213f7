// Stand-in for the offer wall SDK's start settings: the app id the offer wall was started with.
package ads.mediation;

public final class SdkSettings {
    public final String appId;

    public SdkSettings(String appId) {
        this.appId = appId;
    }
}
