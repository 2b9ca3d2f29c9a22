package com.taurusx.ads.core.api.ad;

import android.content.Context;

// Stand-in for the TaurusX ad SDK, which no registry serves: an interstitial ad.
public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context) {
        super(context);
    }
}
