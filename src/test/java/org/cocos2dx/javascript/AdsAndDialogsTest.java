/*
 * Robolectric tests of the ad and dialog paths reached through CommonBridge, with AppActivity
 * started the way the launcher starts it. The tests check observable effects: takeData lines
 * logged under Common_Bridge, the isShowSplash flag, view visibility, dialogs, toasts and pinned
 * shortcuts. Ad SDK listener activity is counted through ShadowLog. idle() runs posted main-looper
 * work, which is where reloads and retries happen, so readiness is asserted both before and after
 * it.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ccc.wgplay.R;

import org.cocos2dx.javascript.TaurusXAD.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.cocos2dx.javascript.AppTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsAndDialogsTest {
    /**
     * Kept as a controller rather than only the activity, so tests can drive pause, stop and
     * restart.
     */
    private ActivityController<AppActivity> game;

    @Before
    public void startFromLauncher() {
        // SplashActivity runs first, so the game starts from the intent it sent, as on a real
        // launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts matching entries rather than checking presence, so a test can tell one failed load
     * from two.
     */
    private static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.contains(text) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void interstitialShowsOnceThenLoadsTheNext() {
        assertTrue(CommonBridge.isReadyInterstitialAd());
        assertTrue(CommonBridge.showInterstitialAd());
        assertTrue(logged("Common_Bridge", "takeData:Interstitial_AD_show"));
        assertTrue(logged("Common_Bridge", "takeData:total_AD_show"));
        // Showing an interstitial leaves the flag set, unlike the full-screen and rewarded ads
        // below.
        assertTrue(game.get().isShowSplash);
        // The next interstitial becomes ready only after idle runs the posted work.
        assertFalse(CommonBridge.isReadyInterstitialAd());
        idle();
        assertTrue(CommonBridge.isReadyInterstitialAd());
    }

    @Test
    public void fullScreenAdClearsTheSplashFlag() {
        assertTrue(CommonBridge.isReadyFullScreenAd());
        assertTrue(CommonBridge.showFullScreenAd());
        assertTrue(logged("Common_Bridge", "takeData:FullScreen_AD_show"));
        // Cleared so that returning from the full-screen ad skips the splash ad.
        assertFalse(game.get().isShowSplash);
    }

    @Test
    public void failedLoadIsRetriedOnceOnTheNextCall() {
        ConnectivityManager connectivity = game.get().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removes the active network, so every load from here on fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The ad already loaded still shows; the next load runs in idle and fails, which gives
        // exactly one onAdFailedToLoad.
        assertTrue(CommonBridge.showFullScreenAd());
        idle();
        assertEquals(1, count("Taurus_FullScreen", "onAdFailedToLoad"));
        // This first not-ready call posts the retry and clears the failure flag, so the show call
        // after it adds no second retry and idle brings the count to exactly 2.
        assertFalse(CommonBridge.isReadyFullScreenAd());
        assertFalse(CommonBridge.showFullScreenAd());
        idle();
        assertEquals(2, count("Taurus_FullScreen", "onAdFailedToLoad"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, this call follows the second failure and posts another retry,
        // which now loads.
        assertFalse(CommonBridge.isReadyFullScreenAd());
        idle();
        assertTrue(CommonBridge.isReadyFullScreenAd());
    }

    @Test
    public void rewardedVideosShareUnitsAndRewardTheirAdType() {
        assertFalse(CommonBridge.isReadyRewardedVideoAd(13));
        assertFalse(CommonBridge.showRewardedVideoAd(13));
        CommonBridge.preloadRewardedVideoAd(4);
        CommonBridge.preloadRewardedVideoAd(6);
        idle();
        assertEquals(1, count("Taurus_RewardedVideo", "onAdLoaded: YOUR_TAURUSX_REWARDED_AD_UNIT_ID_4"));
        // Type 5 was never preloaded but reports ready, because it uses the unit loaded for type
        // 4; the onRewarded line below names unit _4.
        assertTrue(CommonBridge.isReadyRewardedVideoAd(5));

        assertTrue(CommonBridge.showRewardedVideoAd(5));
        assertTrue(logged("Common_Bridge", "takeData:RewardedVideo_AD_show"));
        // The logged adType is the one passed to show (5), because showAD stores it before the ad
        // is shown.
        assertTrue(logged("Taurus_RewardedVideo", "onRewarded: YOUR_TAURUSX_REWARDED_AD_UNIT_ID_4, adType: 5"));
        // Cleared by RewardedVideoAD.showAD on the UI thread, so returning from the video skips
        // the splash ad.
        assertFalse(game.get().isShowSplash);
        // The shown unit reloads on close, so it is not ready until idle; type 6 is ready after
        // idle.
        assertFalse(CommonBridge.isReadyRewardedVideoAd(4));
        idle();
        assertTrue(CommonBridge.isReadyRewardedVideoAd(6));
    }

    @Test
    public void bannerShowsAndHidingLoadsAFreshOne() {
        // The banner view is the first child of the banner container.
        View banner = ((LinearLayout) game.get().findViewById(R.id.banner)).getChildAt(0);
        assertTrue(CommonBridge.showBannerAd());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(logged("Common_Bridge", "takeData:Banner_AD_show"));

        CommonBridge.hideBannerAd();
        // INVISIBLE rather than GONE, so the banner keeps its layout space.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(CommonBridge.isReadyBannerAd());
        idle();
        assertTrue(CommonBridge.isReadyBannerAd());
    }

    @Test
    public void feedListShowsOneFeedAndHidingLoadsAFreshOne() {
        LinearLayout container = game.get().findViewById(R.id.feedList);
        // Lets the feed list finish loading before the first show.
        idle();
        assertTrue(CommonBridge.showFeedListAd());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(logged("Common_Bridge", "takeData:Feedlist_AD_show"));

        CommonBridge.hideFeedListAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Hiding removes the feed view as well as hiding the container; the next show adds a fresh
        // one.
        assertEquals(0, container.getChildCount());
        assertFalse(CommonBridge.isReadyFeedListAd());
        idle();
        assertTrue(CommonBridge.showFeedListAd());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void feedListTakesHalfTheScreen() {
        // Robolectric's default screen is 470dp high at mdpi, where dp equal pixels, so half the
        // screen is 235.
        assertEquals(235, game.get().findViewById(R.id.feedList).getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void feedListHeightStopsAt370dp() {
        // At 1000dp high, half the screen would be 500, so the 370 cap applies.
        assertEquals(370, game.get().findViewById(R.id.feedList).getLayoutParams().height);
    }

    @Test
    public void splashAdShowsWhenTheGameComesBack() {
        // Sends the activity to the background and back, which calls onRestart.
        game.pause().stop().restart().start().resume();
        assertTrue(logged("Common_Bridge", "takeData:Splash_AD_show"));
        // onRestart sets the flag again after showing the splash ad.
        assertTrue(game.get().isShowSplash);
    }

    @Test
    public void noSplashAdAfterTheGameSentThePlayerOut() {
        // Clears the flag the way an ad or shortcut would, so onRestart skips the splash ad this
        // once.
        game.get().isShowSplash = false;
        game.pause().stop().restart().start().resume();
        assertFalse(logged("Common_Bridge", "takeData:Splash_AD_show"));
        assertTrue(game.get().isShowSplash);
    }

    @Test
    public void antiAddictionNoticeClosesWithItsButton() {
        assertTrue(CommonBridge.showAntiAddiction("今日游戏时间已到"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("今日游戏时间已到", shadowOf(dialog).getMessage().toString());
        // The positive button with a null listener dismisses the notice, which cannot be cancelled
        // any other way.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void realNameFormKeepsWrongEntriesAndRecordsAValidOne() {
        assertTrue(CommonBridge.openRealName());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        EditText name = (EditText) form.getChildAt(0);
        EditText id = (EditText) form.getChildAt(1);
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // Both fields are empty, so the first toast appears and the form stays open.
        confirm.performClick();
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        // A lower-case x does not match the pattern, so the format toast appears and the form
        // stays open.
        id.setText("11010519491231002x");
        confirm.performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A capital X passes the check, so the form closes and real_name_key is stored as true.
        id.setText("11010519491231002X");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Utils.getBoolean(game.get(), "real_name_key", false));
    }

    @Test
    public void showDeskPinsAShortcutToTheLauncher() {
        assertTrue(CommonBridge.showDesk("desk_1", "Play"));
        // showDesk clears the splash flag, so coming back from the launcher skips the splash ad.
        assertFalse(game.get().isShowSplash);
        List<ShortcutInfo> pinned = game.get().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("desk_1", pinned.get(0).getId());
        assertEquals("Play", pinned.get(0).getShortLabel().toString());
        // The shortcut opens SplashActivity, as DeskHelper builds it.
        assertEquals(SplashActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }
}
