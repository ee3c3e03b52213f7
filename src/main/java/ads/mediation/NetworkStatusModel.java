/*
 * Observable model of the ad placements for one selected placementId, held as separate banner,
 * interstitial and rewarded lists. The handler callback takes messages whose obj is a Pair of a
 * placement id and a list of PlacementMetadata. When the id matches, it wraps each entry in a
 * holder bound to placementManager, replaces the list chosen by message.what, and notifies
 * observers. The lists start as empty immutable lists and are replaced as a whole, never edited in
 * place.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.fyber.fairbid.internal.Constants;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public final class NetworkStatusModel extends Observable {
    public static final HashMap instances = new HashMap<>();

    public String placementId;

    public ConfigObservable configObservable;
    public PlacementManager placementManager;

    public List<PlacementObservable> bannerAds;
    public List<PlacementObservable> interstitialAds;
    public List<PlacementObservable> rewardedAds;

    public final Handler.Callback handler;

    public NetworkStatusModel() {
        this.bannerAds = Collections.emptyList();
        this.interstitialAds = Collections.emptyList();
        this.rewardedAds = Collections.emptyList();
        this.handler = new Handler.Callback() {
            @Override
            public final boolean handleMessage(@NonNull Message message) {
                Pair placementAdStateValue = (Pair) message.obj;
                String innerPlacementId = (String) placementAdStateValue.getFirst();
                // Messages for any other placement id are ignored, with no change and no
                // notification.
                if (innerPlacementId.equals(NetworkStatusModel.this.placementId)) {
                    List metadata = (List) placementAdStateValue.getSecond();
                    // A fresh list is filled completely before it is assigned, so the model never
                    // holds a partly built list.
                    List<PlacementObservable> currentAds = new ArrayList<>(metadata.size());
                    for (PlacementMetadata econfig : (List<PlacementMetadata>) metadata) {
                        // Banner metadata gets a BannerAdHolder, every other type an
                        // PlacementObservable.
                        if (econfig.type == Constants.AdType.BANNER) {
                            currentAds.add(new BannerAdHolder(econfig, NetworkStatusModel.this.placementManager));
                            continue;
                        }
                        currentAds.add(new PlacementObservable(econfig, NetworkStatusModel.this.placementManager));
                    }
                    // the message code tells which ad list was updated
                    switch (message.what) {
                        // For example, what 34 replaces interstitialAds. A code outside 33 to 35
                        // changes no list, but observers are still notified.
                        case 33:
                            NetworkStatusModel.this.bannerAds = currentAds;
                            break;
                        case 34:
                            NetworkStatusModel.this.interstitialAds = currentAds;
                            break;
                        case 35:
                            NetworkStatusModel.this.rewardedAds = currentAds;
                            break;
                        default:
                            break;
                    }
                    // notifyObservers does nothing unless the changed flag is set, so the flag is
                    // set first.
                    markChanged(NetworkStatusModel.this);
                    NetworkStatusModel.this.notifyObservers();
                }
                // Returning false tells the Handler the message is not fully handled, so its own
                // handleMessage still runs.
                return false;
            }
        };
    }

    public static void markChanged(NetworkStatusModel model) {
        model.setChanged();
    }
}
