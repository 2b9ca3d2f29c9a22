package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;

// Stand-in for the TaurusX ad SDK, which no registry serves: what the full-screen formats share. An ad is ready
// from its load until it is shown; showing it tells of the show, then of its close.
public abstract class BaseAd {
    private final Context context;
    private String adUnitId;
    private NetworkConfigs networkConfigs;
    AdListener listener;
    private ILineItem loaded;

    BaseAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setADListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = null;
        AdLoader.load(context, adUnitId, item -> {
            loaded = item;
            listener.onAdLoaded(item);
        }, error -> listener.onAdFailedToLoad(error));
    }

    public boolean isReady() {
        return loaded != null;
    }

    /**
     * Ignores the activity and displays nothing, telling of the show and the close at once; the
     * TaurusX SDK displays the ad and tells of the close when it is dismissed.
     */
    public void show(Activity activity) {
        ILineItem item = loaded;
        loaded = null;
        listener.onAdShown(item);
        onShown(item);
        listener.onAdClosed(item);
    }

    void onShown(ILineItem item) {
    }
}
