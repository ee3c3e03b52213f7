/*
 * Builds the privacy parameter maps passed to PrivacyParamsBase. One form holds GDPR and LGPD
 * flags and whether GDPR and CCPA strings exist; the other holds a raw CCPA string.
 */
package ads.mediation;

import af.ErrorLogger;
import kotlin.Pair;
import id.MapFactory;

public final class PrivacyParams extends PrivacyParamsBase {
    /**
     * gdprFlag and lgpdFlag are boxed, so callers may pass null. The two string flags always hold
     * a true or false value.
     */
    public PrivacyParams(Boolean gdprFlag, boolean hasGdprString, boolean hasCcpaString, Boolean lgpdFlag) {
        super(MapFactory.mapOf(

                new Pair<>("gdpr_flag", gdprFlag),
                new Pair<>("gdpr_string_flag", Boolean.valueOf(hasGdprString)),
                new Pair<>("ccpa_string_flag", Boolean.valueOf(hasCcpaString)),
                new Pair<>("lgpd_flag", lgpdFlag)
        ));
    }

    public PrivacyParams(String ccpaString) {
        super(ErrorLogger.mapOf(new Pair<>("ccpa_string", ccpaString)));
    }
}
