// Stand-in for the Mintegral SDK: the AdChoices mark of a campaign.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.ImageView;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
    private Campaign campaign;

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        // The campaign is only stored, so this stub draws no AdChoices mark.
        this.campaign = campaign;
    }
}
