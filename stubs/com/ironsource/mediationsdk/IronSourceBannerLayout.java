// Stand-in for the ironSource SDK: a LevelPlay banner view; a load fills it with a plain placeholder view.
package com.ironsource.mediationsdk;

import android.app.Activity;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends BannerLayout {
    LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity, size);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    public LevelPlayBannerListener getLevelPlayBannerListener() {
        return listener;
    }

    public boolean performClick() {
        super.performClick();
        if (listener != null && info != null) listener.onAdClicked(info);
        return true;
    }
}
