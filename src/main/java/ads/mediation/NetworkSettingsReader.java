package ads.mediation;

/**
 * Reads one setting from the global SDK configuration.
 */
public final class NetworkSettingsReader {

    public static String getSettingValue(com.fyber.b_2.a_2.a_3 settingType) {
        return com.fyber.b_2.a().a.b.get(settingType);
    }
}
