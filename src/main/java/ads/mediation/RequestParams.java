/*
 * Holds an InstallRequest client, a raw params map sized for three entries, and a name that can be
 * changed.
 */
package ads.mediation;

import java.util.HashMap;

public final class RequestParams {
    public final InstallRequest client;
    public final HashMap params;
    public String name;

    public RequestParams(InstallRequest client) {
        this.client = client;
        this.params = new HashMap(3);
    }
}
