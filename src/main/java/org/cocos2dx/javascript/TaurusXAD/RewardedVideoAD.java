/*
 * Wraps one TaurusX rewarded video. init builds the ad with default network configs, attaches a
 * listener and starts the first load. showAD and isReady both ask the SDK; when no ad is ready
 * they call reLoadAD, which loads again only after a recorded failure. The listener reports each
 * show to CommonBridge.takeData, reloads after close, and logs the reward with the kept adType.
 */
package org.cocos2dx.javascript.TaurusXAD;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CommonBridge;

/**
 * One rewarded video per ad unit id, made and kept by RewardedADMgr. Readiness comes from the
 * SDK's isReady, as in FullScreenAD; the ad type of the last show is kept for the reward.
 */
public class RewardedVideoAD {
    private static final String TAG = "Taurus_RewardedVideo";
    public String AdUnitId;
    RewardedVideoAd mRewardedVideoAd;
    /**
     * Set by onAdFailedToLoad and cleared when a retry or a post-close reload is requested;
     * reLoadAD loads only while it is true, so repeated not-ready checks do not stack loads.
     */
    private boolean isLoadFail = false;
    /**
     * Written only by a successful showAD, so onRewarded logs the type of the last shown request;
     * it is 0 before any show.
     */
    private int adType;

    public void init(String AdUnitId){
        this.AdUnitId = AdUnitId;
        // AppActivity.instance is read here, so AppActivity.onCreate has to have run before init.
        mRewardedVideoAd = new RewardedVideoAd(AppActivity.instance);
        mRewardedVideoAd.setAdUnitId(AdUnitId);
        NetworkConfigs configs = NetworkConfigs.Builder()
                .build();
        mRewardedVideoAd.setNetworkConfigs(configs);
        // RewardedVideo listener
        mRewardedVideoAd.setADListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdLoaded: " + iLineItem.getName());
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                CommonBridge.takeData("total_AD_show");
                CommonBridge.takeData("RewardedVideo_AD_show");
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
                mRewardedVideoAd.loadAd();
                isLoadFail = false;
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
                isLoadFail = true;
            }

            @Override
            public void onRewarded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onRewarded: " + iLineItem.getName() + ", adType: " + adType);
            }
        });
        mRewardedVideoAd.loadAd();
    }
    /**
     * Returns readiness at call time; the video is shown later, on the UI thread.
     */
    public boolean showAD(final int adType){
        boolean isRead = mRewardedVideoAd.isReady();
        if(isRead){
            // Stored before the UI-thread post, so the reward callback sees this type; e.g.
            // showAD(5) leads to "adType: 5" in the onRewarded log.
            this.adType = adType;
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared so that AppActivity.onRestart skips the splash ad when the player
                    // comes back from the video.
                    AppActivity.instance.isShowSplash = false;
                    mRewardedVideoAd.show(AppActivity.instance);
                }
            });
        }else{
            reLoadAD();
        }
        return isRead;
    }
    public boolean isReady(){
        boolean isRead = mRewardedVideoAd.isReady();
        if(isRead == false){
            reLoadAD();
        }
        return isRead;
    }
    private void reLoadAD(){
        if(isLoadFail){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedVideoAd.loadAd();
                }
            });
            // Cleared at once, before the posted load runs, so a second call made before the
            // result posts no extra load; a new failure sets it again.
            isLoadFail = false;
        }
    }
}
