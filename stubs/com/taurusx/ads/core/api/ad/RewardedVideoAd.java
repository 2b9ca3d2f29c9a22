package com.taurusx.ads.core.api.ad;

import android.content.Context;

import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

// Stand-in for the TaurusX ad SDK, which no registry serves: a rewarded video, which rewards the player once it
// is shown.
public class RewardedVideoAd extends BaseAd {
    public RewardedVideoAd(Context context) {
        super(context);
    }

    /**
     * Rewards at every show with no video played; the TaurusX SDK rewards after the video.
     */
    @Override
    void onShown(ILineItem item) {
        ((RewardedVideoAdListener) listener).onRewarded(item);
    }
}
