// Stand-in for the Mintegral SDK: a native ad's assets.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    private String appName;
    private String appDesc;
    private String adCall;
    /**
     * Rating, rating count, icon and image URLs and package name are never set in this stub, so
     * they stay 0 or null.
     */
    private double rating;
    private int numberRating;
    private Drawable iconDrawable;
    private String iconUrl;
    private Drawable bigDrawable;
    private String imageUrl;
    private String packageName;

    public Campaign() {
    }

    public Campaign(String appName, String appDesc, String adCall, Drawable iconDrawable, Drawable bigDrawable) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
        this.iconDrawable = iconDrawable;
        this.bigDrawable = bigDrawable;
    }

    public String getAppName() { return appName; }
    public String getAppDesc() { return appDesc; }
    public String getAdCall() { return adCall; }
    public double getRating() { return rating; }
    public int getNumberRating() { return numberRating; }
    public Drawable getIconDrawable() { return iconDrawable; }
    public String getIconUrl() { return iconUrl; }
    public Drawable getBigDrawable() { return bigDrawable; }
    public String getImageUrl() { return imageUrl; }
    public String getPackageName() { return packageName; }
}
