/*
 * Lazily created singleton whose constructor configures and starts the global TaurusXAds SDK. It
 * sets GDPR consent, logging, a "bytedance" channel segment, a Mobrain network config, debug mode
 * and the download-confirm setting, then calls init with the application and app id. The first
 * getInstance call therefore starts the SDK. initAD must be called separately to initialize the
 * five ad singletons.
 */
package org.cocos2dx.javascript;

import com.ccc.wgplay.MyApplication;
import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.segment.Segment;
import com.taurusx.ads.mediation.networkconfig.MobrainGlobalConfig;

import org.cocos2dx.javascript.TaurusXAD.BannerAD;
import org.cocos2dx.javascript.TaurusXAD.FeedListAD;
import org.cocos2dx.javascript.TaurusXAD.FullScreenAD;
import org.cocos2dx.javascript.TaurusXAD.InitInterstitialAD;
import org.cocos2dx.javascript.TaurusXAD.SplashAD;

public class TaurusXManager {
    //TaurusX
    public static final String APPID = "YOUR_TAURUSX_APP_ID";

    private static TaurusXManager _intance = null;

    public static TaurusXManager getInstance(){
        if(_intance == null)
            _intance = new TaurusXManager();
        return _intance;
    }

    private TaurusXManager(){
        init();
    }

    private void init(){
        TaurusXAds.getDefault().setGdprConsent(true);
        TaurusXAds.getDefault().setLogEnable(true);
        Segment mSegment = Segment.Builder()
                .setChannel("bytedance")
                .build();
        TaurusXAds.getDefault().setSegment(mSegment);
        TaurusXAds.getDefault().setGlobalNetworkConfigs(NetworkConfigs.Builder()
                .addConfig(createMobrainGlobalConfig())
                .build());
        TaurusXAds.getDefault().setNetworkDebugMode(true);
        TaurusXAds.getDefault().setDownloadConfirmNetwork(1);
        // Called last so every global setting is in place before the SDK starts.
        TaurusXAds.getDefault().init(MyApplication.instance, APPID);
    }

    public void initAD(){
        // Each ad singleton's init is called in this fixed order; this method does not report
        // success.
        BannerAD.getInstance().init();
        InitInterstitialAD.getInstance().init();
        FullScreenAD.getInstance().init();
        FeedListAD.getInstance().init();
        SplashAD.getInstance().init();
    }

    public MobrainGlobalConfig createMobrainGlobalConfig() {
        // Builds a new config object on each call with the Pangle options set here.
        return MobrainGlobalConfig.Builder()
                .isPanglePaid(false)
                .setPangleTitleBarTheme(0)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .build();
    }
}
