/*
 * Setters and init only store values that nothing here reads, so no setting takes effect and init
 * sets up no ad network, unlike the TaurusX SDK.
 */
package com.taurusx.ads.core.api;

import android.content.Context;

import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.segment.Segment;

// Stand-in for the TaurusX ad SDK, which no registry serves: keeps the settings and the app that it is given.
public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();

    private boolean gdprConsent;
    private boolean logEnable;
    private Segment segment;
    private NetworkConfigs globalNetworkConfigs;
    private boolean networkDebugMode;
    private int downloadConfirmNetwork;
    private Context context;
    private String appId;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void setGlobalNetworkConfigs(NetworkConfigs globalNetworkConfigs) {
        this.globalNetworkConfigs = globalNetworkConfigs;
    }

    public void setNetworkDebugMode(boolean networkDebugMode) {
        this.networkDebugMode = networkDebugMode;
    }

    public void setDownloadConfirmNetwork(int downloadConfirmNetwork) {
        this.downloadConfirmNetwork = downloadConfirmNetwork;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
