/*
 * Wraps a second TaurusX interstitial unit as its own singleton, separate from the full-screen
 * one. It has its own ad object, failure flag and show-count event. Readiness is taken from the
 * SDK's isReady on each call. A closed ad triggers the next load, and reLoadAD retries only after
 * a reported failure. showAD shows the ad on the UI thread without touching any activity flag.
 */
package org.cocos2dx.javascript.TaurusXAD;

import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CommonBridge;

public class InitInterstitialAD {
    private static final String TAG = "Taurus_InitInterstitial";
    private static InitInterstitialAD _intance;
    private static final String AdUnitId = "YOUR_TAURUSX_INIT_INTERSTITIAL_AD_UNIT_ID";
    InterstitialAd mInterstitialAd;
    /**
     * Set on load failure; cleared when an ad closes or when reLoadAD posts a retry, so at most
     * one retry is queued per failure.
     */
    private boolean isLoadFail = false;
    private InitInterstitialAD() {
    }
    public static InitInterstitialAD getInstance() {
        if ( _intance == null ) {
            _intance = new InitInterstitialAD();
        }
        return _intance;
    }
    public void init(){
        mInterstitialAd = new InterstitialAd(AppActivity.instance);
        mInterstitialAd.setAdUnitId(AdUnitId);
        NetworkConfigs configs = NetworkConfigs.Builder()
                .build();
        mInterstitialAd.setNetworkConfigs(configs);
        // Interstitial listener
        mInterstitialAd.setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdLoaded: " + iLineItem.getName());
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                CommonBridge.takeData("total_AD_show");
                CommonBridge.takeData("Interstitial_AD_show");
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
                mInterstitialAd.loadAd();
                isLoadFail = false;
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
                LogUtil.e(TAG, "Error Code: " + adError.getCode());
                LogUtil.e(TAG, "Error Message: " + adError.getMessage());
                isLoadFail = true;
            }
        });

        // The first load starts as soon as init runs, so showAD and isReady need init to have run,
        // or mInterstitialAd is still null.
        mInterstitialAd.loadAd();
    }
    /**
     * Returns the readiness seen before posting; the actual show runs later on the UI thread.
     */
    public boolean showAD(){
        boolean isRead = mInterstitialAd.isReady();
        if(isRead){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show(AppActivity.instance);
                }
            });
        }else{
            reLoadAD();
        }
        return isRead;
    }
    public boolean isReady(){
        boolean isRead = mInterstitialAd.isReady();
        if(isRead == false){
            reLoadAD();
        }
        return isRead;
    }
    /**
     * Posts loadAd only after a failure and resets the flag immediately, so repeated readiness
     * checks during the retry do not queue more loads.
     */
    private void reLoadAD(){
        if(isLoadFail){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.loadAd();
                }
            });
            isLoadFail = false;
        }
    }
}
