/*
 * Privacy parameters holding a single "lgpd_flag" entry set to the given boolean.
 */
package ads.mediation;

import base.Pair2;
import shared.ErrorLogger;

public final class LgpdFlag
extends PrivacyParamsBase {
    public LgpdFlag(boolean enabled) {
        super(ErrorLogger.singletonMap(new Pair2("lgpd_flag", enabled)));
    }
}
