// Stand-in for the DT Exchange (Inneractive) SDK banner controller: binding puts a plain placeholder view in the container.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController<InneractiveAdViewEventsListener> {

    public void bindView(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // On screen the banner makes its impression; the stand-in then also reports a click.
                InneractiveAdManager.post(() -> {
                    InneractiveAdViewEventsListener l = eventsListener;
                    if (l == null) return;
                    l.onAdImpression(adSpot);
                    if (l instanceof InneractiveAdViewEventsListenerWithImpressionData) {
                        ((InneractiveAdViewEventsListenerWithImpressionData) l).onAdImpression(adSpot, impressionData());
                    }
                    l.onAdClicked(adSpot);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
