package com.taurusx.ads.core.api.ad;

import android.content.Context;

// Stand-in for the TaurusX ad SDK, which no registry serves: a splash ad.
public class SplashAd extends BaseAd {
    public SplashAd(Context context) {
        super(context);
    }
}
