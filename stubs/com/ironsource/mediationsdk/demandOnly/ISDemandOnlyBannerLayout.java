// Stand-in for the ironSource SDK: a demand-only banner view.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import com.ironsource.mediationsdk.BannerLayout;
import com.ironsource.mediationsdk.ISBannerSize;

public class ISDemandOnlyBannerLayout extends BannerLayout {
    ISDemandOnlyBannerListener listener;
    public String instanceId;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity, size);
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() {
        return listener;
    }

    public boolean performClick() {
        super.performClick();
        if (listener != null && instanceId != null) listener.onBannerAdClicked(instanceId);
        return true;
    }
}
