/*
 * Routes IronSource demand-only banner callbacks to mediation agents and loads those banners. One
 * shared listener looks up the agent registered under each instance id in the inherited agents map
 * and forwards load, click and shown events; a shown banner is reported as revenue paid. The
 * nested IronSourceBannerAd registers itself with that listener before loading and picks a banner
 * size from its size id. It removes its map entry before destroying the native banner, so later
 * callbacks for that id find no agent.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;
import android.view.View;

import com.velvovik.mediation.BannerAgent;
import com.velvovik.mediation.MediationAgent;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;

public final class IronSourceBannerListener extends IronSourceListenerBase implements ISDemandOnlyBannerListener {

    /**
     * The single listener shared by every banner; its agents map is the state that links the
     * callbacks to the banner agents.
     */
    public static final IronSourceBannerListener INSTANCE = new IronSourceBannerListener();

    @Override
    public final void onBannerAdLoaded(String instanceId) {
        // Callbacks for an id with no registered agent, for example after destroyBanner removed
        // it, are dropped.
        MediationAgent listener = agents.get(instanceId);
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public final void onBannerAdLeftApplication(String instanceId) {
    }

    @Override
    public final void onBannerAdClicked(String instanceId) {
        MediationAgent listener = agents.get(instanceId);
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public final void onBannerAdShown(String instanceId) {
        MediationAgent listener = agents.get(instanceId);
        if (listener != null) listener.onAdRevenuePaid();
    }

    public static final class IronSourceBannerAd extends BannerAgent {

        public ISDemandOnlyBannerLayout bannerLayout;

        public IronSourceBannerAd(String str) {
            super(str);
            setWaitForPayments(true);
        }

        @Override
        public final void requestAd() {
            IronSourceBannerListener listener = INSTANCE;
            // Loading goes ahead only if registerAgent accepts this agent; when it returns false
            // nothing is requested and bannerLayout keeps its old value.
            if (listener.registerAgent(this)) {
                Activity activity = findActivity();
                ISBannerSize size;
                // Size id 1 maps to LARGE, 2 maps to RECTANGLE, and any other value, including 0,
                // maps to the standard BANNER size.
                switch (getSizeId()) {
                    case 1:
                        size = ISBannerSize.LARGE;
                        break;

                    case 2:
                        size = ISBannerSize.RECTANGLE;
                        break;

                    default:
                        size = ISBannerSize.BANNER;
                        break;
                }
                ISDemandOnlyBannerLayout bannerView = IronSource.createBannerForDemandOnly(activity, size);
                bannerView.setLayoutParams(createLayoutParams());
                bannerView.setBannerDemandOnlyListener(listener);
                // The placement id serves as the IronSource instance id, so it is also the key the
                // callbacks and destroyBanner use.
                IronSource.loadISDemandOnlyBanner(activity, bannerView, getPlacementId());
                // bannerLayout is set only after the load call, so getView returns null until a
                // load has been requested.
                this.bannerLayout = bannerView;
            }
        }

        @Override
        public final View getView() {
            return bannerLayout;
        }


        @Override
        public final void impressionComplete() {
            // A finished impression ends this banner: the native banner is destroyed and the
            // completion is reported through the load-failure path with code 1001.
            destroyBanner();
            onAdFailedToLoad("Impression done", 1001, 0);
        }

        @Override
        public final void disposeAd() {
            super.disposeAd();
            destroyBanner();
            // bannerLayout is cleared only after destroyBanner, because destroyBanner needs it to
            // decide whether a native banner exists.
            bannerLayout = null;
        }

        public final void destroyBanner() {
            ISDemandOnlyBannerLayout b = bannerLayout;
            if (b != null) {
                IronSourceListenerBase listener = INSTANCE;
                // The two-argument remove succeeds only if this agent is still the one mapped to
                // the id, so a banner whose id another agent has taken destroys nothing; the view
                // must also exist and not be destroyed already.
                if (listener.agents.remove(getPlacementId(), this) && b.getBannerView() != null && !b.isDestroyed()) {
                    IronSource.destroyISDemandOnlyBanner(getPlacementId());
                }
            }
        }
    }
}
