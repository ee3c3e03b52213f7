/*
 * Supplies an Android application Context to whoever holds this provider.
 */
package ads.mediation;

import android.content.Context;

public interface ContextProvider {
    Context getApplicationContext();
}
