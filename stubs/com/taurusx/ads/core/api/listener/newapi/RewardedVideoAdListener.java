package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.model.ILineItem;

// Stand-in for the TaurusX ad SDK, which no registry serves: a rewarded video also tells of the reward.
public interface RewardedVideoAdListener extends AdListener {
    void onRewarded(ILineItem iLineItem);
}
