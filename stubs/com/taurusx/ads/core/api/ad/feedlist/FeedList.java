/*
 * One fill yields count feeds without asking any ad network; the native layout, express size and
 * network configs are stored but never used, so they change nothing, unlike in the TaurusX SDK.
 */
package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;

import com.taurusx.ads.core.api.ad.AdLoader;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the TaurusX ad SDK, which no registry serves: a load gives as many feeds as setCount asks for.
public class FeedList {
    private final Context context;
    private String adUnitId;
    private int count = 1;
    private NativeAdLayout nativeAdLayout;
    private AdSize expressAdSize;
    private NetworkConfigs networkConfigs;
    private FeedAdListener listener;
    private List<Feed> feeds = new ArrayList<>();

    public FeedList(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setExpressAdSize(AdSize expressAdSize) {
        this.expressAdSize = expressAdSize;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setADListener(FeedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.load(context, adUnitId, item -> {
            List<Feed> loaded = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                loaded.add(new Feed(context, item, listener, i));
            }
            feeds = loaded;
            listener.onAdLoaded(item);
        }, error -> listener.onAdFailedToLoad(error));
    }

    public List<Feed> getFeedList() {
        return feeds;
    }
}
