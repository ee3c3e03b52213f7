/*
 * Contract for an ad that can be told it lost, with a reason, exposes its impression data and
 * accepts its network name.
 */
package com.velvovik.adapters.dt;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.LossNotificationReason;

public interface DtAdInfoSource {

    void notifyLoss(final LossNotificationReason lossNotificationReason);

    ImpressionData getImpressionData();

    void setNetwork(String network);
}
