/*
 * Lazily created singleton around a TaurusX splash ad. init makes the ad on AppActivity.instance,
 * attaches a listener and starts the first load. Each shown ad is reported to
 * CommonBridge.takeData, and each close loads the next ad, so one is usually ready for the
 * following return to the game.
 */
package org.cocos2dx.javascript.TaurusXAD;

import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CommonBridge;

/**
 * Singleton splash ad, shown by AppActivity when the app comes back from the background.
 */
public class SplashAD {
    private static final String TAG = "Taurus_Splash";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SplashAD _intance;
    private static final String AdUnitId = "YOUR_TAURUSX_SPLASH_AD_UNIT_ID";
    SplashAd mSplashAd;
    /**
     * Set by onAdFailedToLoad; showAD clears it when it asks for a new load, so one failure leads
     * to exactly one retry.
     */
    private boolean isLoadFail = false;
    private SplashAD() {
    }
    public static SplashAD getInstance() {
        if ( _intance == null ) {
            _intance = new SplashAD();
        }
        return _intance;
    }
    /**
     * Must run before showAD, which reads mSplashAd without a null check; AppActivity.instance has
     * to be set already.
     */
    public void init(){
        mSplashAd = new SplashAd(AppActivity.instance);
        mSplashAd.setAdUnitId(AdUnitId);
        // Splash listener
        mSplashAd.setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdLoaded: " + iLineItem.getName());
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                CommonBridge.takeData("total_AD_show");
                CommonBridge.takeData("Splash_AD_show");
                LogUtil.d(TAG, "onAdShown: " + iLineItem.getName());
            }

            @Override
            public void onAdClicked(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdClicked: " + iLineItem.getName());
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdClosed: " + iLineItem.getName());
                // 缓存下一条广告
                mSplashAd.loadAd();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
                isLoadFail = true;
            }
        });
        mSplashAd.loadAd();
    }
    /**
     * Shows the ad when one is loaded; after a failed load it asks for the next one instead.
     */
    public void showAD(){
        // When a load is still pending and has not failed, neither branch runs, so the call does
        // nothing and shows nothing.
        if(mSplashAd.isReady()){
            mSplashAd.show(AppActivity.instance);
        }else if(isLoadFail){
            isLoadFail = false;
            mSplashAd.loadAd();
        }
    }
}
