// Stand-in for the ironSource SDK: the banner view state shared by LevelPlay and demand-only banners.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public abstract class BannerLayout extends FrameLayout {
    final ISBannerSize size;
    AdInfo info;
    private boolean destroyed;

    protected BannerLayout(Context context, ISBannerSize size) {
        super(context);
        this.size = size;
    }

    /**
     * Adds a light-gray view sized as the dp size times screen density, where the SDK adds the
     * network's ad creative.
     */
    void fill(AdInfo info) {
        this.info = info;
        removeAllViews();
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
    }

    public View getBannerView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
        info = null;
        IronSource.post(this::removeAllViews);
    }
}
