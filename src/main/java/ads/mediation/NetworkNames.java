/*
 * Constant list built from Network.AMAZON's canonical name by c0_2.D1.
 */
package ads.mediation;

import androidx.activity.c0_2;

import com.fyber.fairbid.mediation.Network;

import java.util.List;

public final class NetworkNames {
    public static final List<String> AMAZON_NETWORK_NAMES = c0_2.D1(Network.AMAZON.getCanonicalName());
}
