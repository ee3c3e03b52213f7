// Stand-in for the AdColony SDK: a banner view holding a plain placeholder view.
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private AdColonyAdViewListener listener;
    /** The won bid's markup the ad was loaded from (the "adm" option), or null. */
    public final String adMarkup;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize size, AdColonyAdViewListener listener, String adMarkup) {
        super(context);
        this.zoneId = zoneId;
        this.listener = listener;
        this.adMarkup = adMarkup;
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean performClick() {
        super.performClick();
        if (listener != null) listener.onClicked(this);
        return true;
    }

    public boolean destroy() {
        listener = null;
        removeAllViews();
        return true;
    }
}
