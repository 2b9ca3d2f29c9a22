/*
 * Wraps a single TaurusX banner view in a lazily created singleton. init must run once, after
 * AppActivity.instance exists, because it finds the banner container, attaches an invisible banner
 * and starts the first load. The SDK callbacks set isLoaded on success and isLoadFail on failure.
 * showAD and isReady read isLoaded and, when it is false, call reLoadAD, which reloads only after
 * a reported failure. hideAD hides the view and, if an ad had loaded, clears both flags and starts
 * a new load, so the next show waits for a fresh one.
 */
package org.cocos2dx.javascript.TaurusXAD;

import android.view.View;
import android.widget.LinearLayout;

import com.ccc.wgplay.R;
import com.taurusx.ads.core.api.ad.BannerAdView;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CommonBridge;

public class BannerAD {
    private static final String TAG = "Taurus_Banner";
    private static BannerAD _intance;
    /**
     * Both flags are false while a load is in flight, so reLoadAD does nothing until the SDK
     * reports a failure; the listener writes them and callers read them.
     */
    public boolean isLoaded = false, isLoadFail = false;
    private static final String AdUnitId = "YOUR_TAURUSX_BANNER_AD_UNIT_ID";

    BannerAdView mBannerAdView;
    public LinearLayout mContainer;
    private BannerAD() {
    }
    /**
     * Creates the instance on the first call and returns the same object afterwards, so init is
     * meant to run once on it.
     */
    public static BannerAD getInstance() {
        if ( _intance == null ) {
            _intance = new BannerAD();
        }
        return _intance;
    }
    public void init(){
        // Banner_320_50
        mContainer = AppActivity.instance.findViewById(R.id.banner);
        mBannerAdView = new BannerAdView(AppActivity.instance);
        mBannerAdView.setAdUnitId(AdUnitId);

        NetworkConfigs configs = NetworkConfigs.Builder()
                .build();
        mBannerAdView.setNetworkConfigs(configs);
        // Banner listener
        mBannerAdView.setADListener(new AdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdLoaded: " + iLineItem.getName());
                isLoaded = true;
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdShown: " + iLineItem.getName());
                CommonBridge.takeData("total_AD_show");
                CommonBridge.takeData("Banner_AD_show");
            }

            @Override
            public void onAdClicked(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdClicked: " + iLineItem.getName());
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdClosed: " + iLineItem.getName());
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
                LogUtil.e(TAG, "Error Code: " + adError.getCode());
                LogUtil.e(TAG, "Error Message: " + adError.getMessage());
                isLoadFail = true;
            }
        });
        mContainer.addView(mBannerAdView);
        // The view is attached but kept invisible, so loading can finish without anything
        // appearing until showAD makes it visible.
        mBannerAdView.setVisibility(View.INVISIBLE);
        mBannerAdView.setAdSize(BannerAdSize.BANNER_320_50);
        // Do not forget this step !
        mBannerAdView.loadAd();
    }
    /**
     * Returns isLoaded as read at call time; the visibility change is posted and happens after the
     * return. When nothing is loaded it only triggers a retry and returns false.
     */
    public boolean showAD(){
        if(isLoaded){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerAdView.setVisibility(View.VISIBLE);
                }
            });
        }else {
            reLoadAD();
        }
        return isLoaded;
    }
    /**
     * Clears both flags before posting loadAd, so repeated calls while that load runs see
     * isLoadFail false and do not stack further loads.
     */
    private void reLoadAD(){
        if(isLoadFail){
            isLoadFail = false;
            isLoaded = false;
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerAdView.loadAd();
                }
            });
        }
    }
    public boolean isReady(){
        if(isLoaded == false){
            reLoadAD();
        }
        return isLoaded;
    }
    public void hideAD(){
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdView.setVisibility(View.INVISIBLE);
                // The flag is checked when the runnable runs, not when hideAD is called. If
                // nothing had loaded, the view is only hidden and any pending or failed load is
                // left to reLoadAD.
                if( isLoaded ) {
                    isLoadFail = false;
                    isLoaded = false;
                    mBannerAdView.loadAd();
                }
            }
        });
    }
}
