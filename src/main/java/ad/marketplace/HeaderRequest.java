/*
 * Adapts a header map and a response body to the n_2 interface. e() gives a new StringBuffer on
 * each call, while t() hands back the same map.
 */
package ad.marketplace;

import java.util.Map;

public final class HeaderRequest implements com.fyber.inneractive.sdk.network.n_2 {
  public final Map headers;
  public final String body;

  public HeaderRequest(Map headers, String body) {
    this.headers = headers;
    this.body = body;
  }

  @Override
  public final StringBuffer e() {
    return new StringBuffer(this.body);
  }

  @Override
  public final Map<String, String> t() {
    return this.headers;
  }
}
