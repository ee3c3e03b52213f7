/*
 * Immutable settings for one mediation entry: names, order, network and waterfall lists, format,
 * status, retry limit, flags and two auction modes. The single constructor fills every field and
 * falls back from displayName to title. EMPTY is a shared placeholder instance.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.display.NetworkModel;

import java.util.List;

import collections.EmptyCollections;

public final class MediationConfig3
{
    /**
     * Set by the constructor; when the displayName argument is null, title is used instead.
     */
    public final String displayName;
    public final boolean enabled;
    public final String name;
    public final List<NetworkModel> networks;
    public final int maxRetries;
    public final AuctionType2 fetchMode;
    public final AuctionType2 defaultMode;
    public final int order;
    public final boolean debug;
    public final List<ResultFilter> waterfallItems;
    public final DefaultJsonConfig format;
    public final AdapterStatus status;
    public final String title;
    /**
     * Placeholder values: order and maxRetries are -1, status UNDEFINED, enabled and debug false,
     * fetch mode NONE, default mode WATERFALL, and both lists empty. displayName is passed as
     * null, so it takes the title.
     */
    public static final MediationConfig3 EMPTY =
        new MediationConfig3("", -1,
                             EmptyCollections.INSTANCE, EmptyCollections.INSTANCE, 
                "",
                             DefaultJsonConfig.DEFAULT,
                             AdapterStatus.UNDEFINED, -1, false, 
                             AuctionType2.NONE,
                             AuctionType2.WATERFALL, false, null);

    public MediationConfig3(String name, int order, List<? extends ResultFilter> waterfallItems,
                            List<NetworkModel> networks, String title, DefaultJsonConfig format,
                            AdapterStatus status, int maxRetries, boolean enabled, AuctionType2 fetchMode, AuctionType2 defaultMode, boolean debug,
                            String displayName)
    {
        this.name = name;
        this.order = order;
        // The cast widens List<? extends ResultFilter>; the caller's list itself is stored, so the
        // reference is shared.
        this.waterfallItems = (List<ResultFilter>) waterfallItems;
        this.networks = networks;
        this.title = title;
        this.format = format;
        this.status = status;
        this.maxRetries = maxRetries;
        this.enabled = enabled;
        this.fetchMode = fetchMode;
        this.defaultMode = defaultMode;
        this.debug = debug;
        // Example: a null displayName with title "Banner" gives "Banner"; a non-null displayName
        // is kept as given.
        this.displayName = displayName != null? displayName : title;
    }
}
