/*
 * Wraps one TaurusX interstitial in a lazily created singleton. It keeps no loaded flag: readiness
 * comes from the SDK's isReady on each call, and only isLoadFail is tracked. init creates the ad,
 * registers the listener and starts loading. Closing an ad loads the next one at once. When showAD
 * or isReady finds nothing ready after a failure, reLoadAD retries. showAD clears AppActivity's
 * isShowSplash before showing the ad on the UI thread.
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

public class FullScreenAD {
    private static final String TAG = "Taurus_FullScreen";
    private static FullScreenAD _intance;
    private static final String AdUnitId = "YOUR_TAURUSX_FULLSCREEN_AD_UNIT_ID";
    InterstitialAd mInterstitialAd;
    /**
     * Set by the failure callback and cleared on close or when a retry is posted; it is the only
     * condition under which reLoadAD loads.
     */
    private boolean isLoadFail = false;
    private FullScreenAD() {
    }
    public static FullScreenAD getInstance() {
        if ( _intance == null ) {
            _intance = new FullScreenAD();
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
                CommonBridge.takeData("FullScreen_AD_show");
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
        mInterstitialAd.loadAd();
    }
    /**
     * The readiness value is sampled before the show is posted, so it reports what was ready at
     * call time, not whether show succeeded.
     */
    public boolean showAD(){
        boolean isRead = mInterstitialAd.isReady();
        if(isRead){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared on the UI thread just before show, so it changes only when an ad is
                    // actually about to be displayed.
                    AppActivity.instance.isShowSplash = false;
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
     * The flag is cleared right after posting, not inside the runnable, so a second call before
     * the load runs does not post another.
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
