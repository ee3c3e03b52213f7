package ads.mediation;

import af.ErrorLogger;
import hd.KeyValue;
import id.MapFactory;

public final class PrivacyParams extends PrivacyParamsBase {
    public PrivacyParams(Boolean gdprFlag, boolean hasGdprString, boolean hasCcpaString, Boolean lgpdFlag) {
        // The two Boolean flags may be null. The string flags only record whether each string is
        // present.
        super(MapFactory.mapOf(

                new KeyValue<>("gdpr_flag", gdprFlag),
                new KeyValue<>("gdpr_string_flag", Boolean.valueOf(hasGdprString)),
                new KeyValue<>("ccpa_string_flag", Boolean.valueOf(hasCcpaString)),
                new KeyValue<>("lgpd_flag", lgpdFlag)
        ));
    }

    public PrivacyParams(String ccpaString) {
        // Wraps the CCPA string as a single-entry map.
        super(ErrorLogger.mapOf(new KeyValue<>("ccpa_string", ccpaString)));
    }
}
