/*
 * This banner is a solid orange view with no ad content, unlike the TaurusX SDK; any load succeeds
 * while the device is online, network configs go unused, and no click or close is ever reported.
 */
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.ILineItem;

// Stand-in for the TaurusX ad SDK, which no registry serves: a banner is a plain view of one solid colour. A loaded
// banner is shown when it turns visible, once per load.
public class BannerAdView extends View {
    private String adUnitId;
    private NetworkConfigs networkConfigs;
    private AdListener listener;
    private ILineItem loaded;
    private boolean shown;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 152, 0));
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

    public void setAdSize(BannerAdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void loadAd() {
        loaded = null;
        AdLoader.load(getContext(), adUnitId, item -> {
            loaded = item;
            shown = false;
            listener.onAdLoaded(item);
        }, error -> listener.onAdFailedToLoad(error));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && loaded != null && !shown) {
            shown = true;
            listener.onAdShown(loaded);
        }
    }
}
