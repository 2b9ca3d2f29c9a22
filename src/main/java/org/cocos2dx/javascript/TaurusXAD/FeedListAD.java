/*
 * Manages one TaurusX feed-list ad as a singleton shown inside the feedList container. init sizes
 * that container to half the screen height, capped at MAX_HEIGHT dp. It then configures the
 * FeedList for one feed with a large native layout, an express size and a Mobrain express config,
 * and starts loading. The callbacks set isLoaded or isLoadFail. showAD makes the container visible
 * and moves the first feed view that exists into it. hideAD hides the container and, if an ad had
 * loaded, empties it and reloads. reLoadAD retries only after a reported failure.
 */
package org.cocos2dx.javascript.TaurusXAD;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ccc.wgplay.R;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.feedlist.Feed;
import com.taurusx.ads.core.api.ad.feedlist.FeedList;
import com.taurusx.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.LogUtil;
import com.taurusx.ads.core.api.utils.ViewUtil;
import com.taurusx.ads.mediation.networkconfig.MobrainExpressFeedListConfig;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CommonBridge;

public class FeedListAD {
    private static final String TAG = "Taurus_FeedList";
    private static FeedListAD _intance;
    public LinearLayout mContainer;
    /**
     * Written by the listener and read by showAD, isReady and hideAD; a load in flight leaves both
     * false, and isLoadFail is the only trigger for a retry.
     */
    public boolean isLoadFail = false, isLoaded = false;
    private FeedList mFeedList;
    private static final String AdUnitId = "YOUR_TAURUSX_FEEDLIST_AD_UNIT_ID";
    /**
     * Upper bound in dp for the container height; init clamps the half-screen height to it before
     * converting back to pixels.
     */
    public final int MAX_HEIGHT = 370;
    private FeedListAD() {
    }
    public static FeedListAD getInstance() {
        if ( _intance == null ) {
            _intance = new FeedListAD();
        }
        return _intance;
    }
    public void init(){
        DisplayMetrics displayMetrics = AppActivity.instance.getResources().getDisplayMetrics();
        int heightPx = displayMetrics.heightPixels;
        float scale = displayMetrics.density;
        // Worked example: a 2340 px tall screen at density 3.0 is 780 dp, halved to 390 dp, which
        // the check below lowers to 370.
        float heightDp = heightPx/scale/2;// px / scale ( dpi = (160 * density) 160相当于参考线 )

        mContainer = AppActivity.instance.findViewById(R.id.feedList);
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        if( heightDp > MAX_HEIGHT ){
            heightDp = MAX_HEIGHT;
        }
        // Converts the dp height back to pixels with the same density; 370 dp at density 3.0
        // becomes 1110 px.
        layoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        heightDp, AppActivity.instance.getResources().getDisplayMetrics());
        mContainer.setLayoutParams(layoutParams);

        mFeedList = new FeedList(AppActivity.instance);
        mFeedList.setAdUnitId(AdUnitId);
        // Requests one feed; showAD walks the whole list anyway and attaches only the first feed
        // that has a view.
        mFeedList.setCount(1);
        NativeAdLayout nativeAdLayout = NativeAdLayout.getLargeLayout1().setInteractiveArea(InteractiveArea.All());
        mFeedList.setNativeAdLayout(nativeAdLayout);
        // This size in dp is handed to the SDK separately from the container height computed
        // above, so the two are not tied to each other.
        mFeedList.setExpressAdSize(new AdSize(360.0F, 240.0F));// dp

        NetworkConfigs configs = NetworkConfigs.Builder()
                .addConfig(createMobrainExpressFeedListConfig())
                .build();
        mFeedList.setNetworkConfigs(configs);

        FeedAdListener adListener = new FeedAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                LogUtil.d(TAG, "onAdLoaded: " + iLineItem.getName());
                isLoaded = true;
            }

            @Override
            public void onAdShown(ILineItem iLineItem, @Nullable Feed feed) {
                CommonBridge.takeData("total_AD_show");
                CommonBridge.takeData("Feedlist_AD_show");
                LogUtil.d(TAG, "onAdShown: " + iLineItem.getName() + describeFeed(feed));
            }

            @Override
            public void onAdClicked(ILineItem iLineItem, @Nullable Feed feed) {
                LogUtil.d(TAG, "onAdClicked: " + iLineItem.getName() + describeFeed(feed));
            }

            @Override
            public void onAdClosed(ILineItem iLineItem, @Nullable Feed feed) {
                LogUtil.d(TAG, "onAdClosed: " + iLineItem.getName() + describeFeed(feed));
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                isLoadFail = true;
                LogUtil.e(TAG, "onAdFailedToLoad: " + adError);
            }

            // Builds the log suffix and handles a null feed, because the callbacks mark the feed
            // as possibly null.
            private String describeFeed(@Nullable Feed feed) {
                if (feed != null) {
                    return ", Feed Title: " + feed.getFeedData().getTitle()
                            + ", Body: " + feed.getFeedData().getBody();
                } else {
                    return ", Feed is null";
                }
            }
        };
        mFeedList.setADListener(adListener);
        mFeedList.loadAd();
    }
    /**
     * Returns isLoaded as read at call time; the container and feed view are set up later on the
     * UI thread. When nothing is loaded it only triggers a retry.
     */
    public boolean showAD(){
        if(isLoaded){
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContainer.setVisibility(View.VISIBLE);
                    List<Feed> feeds = mFeedList.getFeedList();
                    if (feeds != null && !feeds.isEmpty()) {
                        // only the first feed with a view is shown
                        for (Feed feed : feeds) {
                            View view = feed.getView();
                            if (view != null) {
                                // A view that already has a parent cannot be added to another
                                // ViewGroup, so it is detached first; this also keeps a second
                                // showAD call on the same feed from throwing.
                                ViewUtil.removeFromParent(view);
                                mContainer.addView(view);
                                break;
                            }
                        }
                    }

                }
            });
        }else {
            reLoadAD();
        }
        return isLoaded;
    }
    public boolean isReady(){
        if(isLoaded == false){
            reLoadAD();
        }
        return isLoaded;
    }
    /**
     * Clears both flags before posting the load, so further calls during that load do not queue
     * another.
     */
    private void reLoadAD(){
        if(isLoadFail){
            isLoadFail = false;
            isLoaded = false;
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFeedList.loadAd();
                }
            });
        }
    }
    public void hideAD(){
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContainer.setVisibility(View.INVISIBLE);
                if( isLoaded ) {
                    // Removes the shown feed view so the next showAD does not add the new view
                    // beside the old one.
                    mContainer.removeAllViews();
                    isLoadFail = false;
                    isLoaded = false;
                    mFeedList.loadAd();
                }
            }
        });
    }
    /**
     * Builds the Mobrain express feed-list config with default settings; init adds it to the
     * network configs.
     */
    public MobrainExpressFeedListConfig createMobrainExpressFeedListConfig() {
        return MobrainExpressFeedListConfig.Builder()
                .build();
    }
}
