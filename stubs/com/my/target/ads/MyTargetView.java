// Stand-in for the myTarget SDK banner view: a load fills it with a plain placeholder view.
package com.my.target.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetManager;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        default void onNoAd(String reason, MyTargetView view) {
        }

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        public final int width;
        public final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;
    private int slotId;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private boolean refreshAd = true;
    private boolean loaded;
    /** The won bid the banner was loaded from, or null. */
    public String bidId;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * The flag is stored but never read, so this stub's banner never refreshes by itself, unlike a
     * myTarget banner with refresh on.
     */
    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void load() {
        MyTargetManager.post(() -> {
            MyTargetViewListener l = listener;
            if (l == null) return;
            if (MyTargetManager.noFill) {
                l.onNoAd("No ad", this);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(new View(getContext()), new LayoutParams(
                    (int) (adSize.width * density), (int) (adSize.height * density)));
            loaded = true;
            l.onLoad(this);
        });
    }

    public void loadFromBid(String bidId) {
        this.bidId = bidId;
        load();
    }

    /** The banner counts as shown once it is on screen; the stand-in then also reports a click. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyTargetManager.post(() -> {
            MyTargetViewListener l = listener;
            if (l == null || !loaded) return;
            l.onShow(this);
            l.onClick(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
