/*
 * Privacy parameters holding a single "gdpr_flag" entry set to the given boolean.
 */
package ads.mediation;

import base.Pair2;
import shared.ErrorLogger;

public final class GdprFlag
extends PrivacyParamsBase {
    public GdprFlag(boolean enabled) {
        super(ErrorLogger.singletonMap(new Pair2("gdpr_flag", enabled)));
    }
}
