// Stand-in for the Yandex Mobile Ads SDK's rating view contract.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
    void setRating(float rating);

    float getRating();
}
