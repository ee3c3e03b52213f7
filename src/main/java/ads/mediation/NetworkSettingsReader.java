/*
 * Static lookup of the string stored for a Settings.MessageKey.
 */
package ads.mediation;

public final class NetworkSettingsReader {

    public static String getSettingValue(com.fyber.SdkCore.Settings.MessageKey settingType) {
        return com.fyber.b_2.a().a.b.get(settingType);
    }
}
