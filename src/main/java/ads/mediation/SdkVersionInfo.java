/*
 * Pairs an app id with a version string fixed in the constructor.
 */
package ads.mediation;

public final class SdkVersionInfo {
    public final String appId;
    public final String version;

    public SdkVersionInfo(String appId) {
        this.appId = appId;
        this.version = "3.43.0";
    }
}
