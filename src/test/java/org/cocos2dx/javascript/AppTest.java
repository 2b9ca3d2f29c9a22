/*
 * Robolectric tests of the launch flow, privacy consent, CommonBridge utilities, analytics
 * fan-out, policy pages and server config. Each test starts SplashActivity and then AppActivity
 * from the intent it sent, so the first-open flag, the singletons and AppActivity.instance are set
 * as on a real launch. logged is shared with AdsAndDialogsTest. Several privacy and policy tests
 * expect an exception partway through and then check what was already on screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ccc.wgplay.R;

import org.cocos2dx.javascript.TaurusXAD.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.web.WebViewActivity;
import unnamed.LocalStorage;
import unnamed.PolicyType;
import unnamed.ResIds;
import unnamed.ServerConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private SplashActivity splash;
    private AppActivity game;

    @Before
    public void startFromLauncher() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /**
     * Package-private and static so other tests in this package can import it; it returns true on
     * the first log line under the tag that contains the text.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstOpenShowsTheGameAndKeepsTheSplashUntilConsent() {
        // No consent has been given yet, so the flag is still at its true default and the splash
        // activity stays open.
        assertTrue(CommonBridge.isFristOpen());
        assertFalse(splash.isFinishing());
        assertNotNull(game.findViewById(R.id.banner));
        assertNotNull(game.findViewById(R.id.feedList));
        assertTrue(CommonBridge.isReadyInterstitialAd());
    }

    @Test
    public void laterOpenLeavesTheSplashAtOnce() {
        // Stores false as consent would; a new SplashActivity then finishes inside onCreate.
        Utils.putBoolean(game, "frist_open_key", false);
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = CommonBridge.getDeviceId();
        assertFalse(id.isEmpty());
        // The second call returns the stored id rather than making a new one.
        assertEquals(id, CommonBridge.getDeviceId());
    }

    @Test
    public void copyTextPutsTheTextOnTheClipboard() {
        assertTrue(CommonBridge.copyText("invite-42"));
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wxLoginAnswersFalseWithoutWeChat() {
        // No WeChat app is installed under Robolectric, so login answers false and the splash flag
        // stays set.
        assertFalse(CommonBridge.WXLogin());
        assertTrue(game.isShowSplash);
    }

    @Test
    public void logWritesTheMessage() {
        assertTrue(CommonBridge.log("level 3 done"));
        assertTrue(logged("Common_Bridge", "level 3 done"));
    }

    @Test
    public void theOriginalPackageIsKnown() {
        // Robolectric runs under the app's own package, com.ccc.wgplay, which is the name
        // SdkInitializer compares against.
        assertTrue(CommonBridge.isOrigic());
    }

    @Test
    public void analyticsEventsReachEveryTracker() {
        CommonBridge.takeData("open_shop");
        // One call for each event shape: name only, name with a string pair, and name with an int
        // value.
        CommonBridge.takeDate_String("buy", "item", "sword");
        CommonBridge.takeData_Int("level_up", "level", 7);
        // Each tracker logs under its own tag; for example, the int event reaches TCAgent as the
        // map {value=7}.
        assertTrue(logged("DataRanger", "event: open_shop"));
        assertTrue(logged("DataRanger", "{\"item\":\"sword\"}"));
        assertTrue(logged("TCAgent", "event: level_up, label: level, values: {value=7}"));
        assertTrue(logged("EventIo", "event: buy, values: {item=sword}"));
    }

    @Test
    public void userIdGoesWithLaterEvents() {
        // Set once, then attached to every later event for DataRanger and EventIo.
        CommonBridge.setUUID("player-9");
        CommonBridge.takeData("open_shop");
        assertTrue(logged("DataRanger", "event: open_shop, params: null, user: player-9"));
        assertTrue(logged("EventIo", "user: player-9"));
    }

    @Test
    public void privacyDialogAgreeAsksForThePhonePermissionThenFreesTheApp() {
        // The dialog is up before its config request stops on the hidden URL.
        assertThrows(IllegalArgumentException.class, CommonBridge::showPrivacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Agreeing without the phone permission closes the dialog and sends a request with code
        // 1024 to SplashActivity, which stays open until the result arrives.
        dialog.findViewById(ResIds.IdRes.agree_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertFalse(splash.isFinishing());

        // Empty arrays stand for a denied result; SplashActivity frees the app anyway and the
        // first-open flag turns false.
        splash.onRequestPermissionsResult(1024, new String[0], new int[0]);
        assertTrue(splash.isFinishing());
        assertFalse(CommonBridge.isFristOpen());
    }

    @Test
    public void privacyDialogAgreeWithThePermissionFreesTheAppAtOnce() {
        // With the permission already granted, agreeing frees the app with no request.
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        assertThrows(IllegalArgumentException.class, CommonBridge::showPrivacy);
        ShadowDialog.getLatestDialog().findViewById(ResIds.IdRes.agree_tv).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyDialogDisagreeKeepsTheDialogAndTracksTheClick() {
        assertThrows(IllegalArgumentException.class, CommonBridge::showPrivacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Disagreeing keeps the dialog up, shows a toast and logs the click.
        dialog.findViewById(ResIds.IdRes.disagree_tv).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.showedToast(""));
        assertFalse(splash.isFinishing());
        assertTrue(logged("DataRanger", "event: click, params: {\"view\":\"disagree_tv\"}"));
    }

    @Test
    public void exitClosesTheGameAndAsksForConsentNextTime() {
        // Starts from a consented state so that exit's effect on the flag is visible.
        Utils.putBoolean(game, "frist_open_key", false);
        assertTrue(CommonBridge.exit());
        assertTrue(game.isFinishing());
        // exit sets the first-open flag back to true, so the next launch asks for consent again.
        assertTrue(CommonBridge.isFristOpen());
    }

    @Test
    public void policyPagesOpenTheirPageUntilTheHiddenServiceName() {
        CommonBridge.showUserAgreement();
        // Both policy calls start WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        CommonBridge.showPrivacyPolicy();
        Intent intent = shadowOf(game).getNextStartedActivity();
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent);

        // onCreate shows the page's title, then stops where it asks for a hidden system service.
        assertThrows(NullPointerException.class, page::create);
        Activity activity = page.get();
        // The title comes from PolicyType.PRIVACY_POLICY.
        assertEquals("隐私政策", ((TextView) activity.findViewById(ResIds.IdRes.title)).getText().toString());
        // nav_back finishes the page and logs its click to DataRanger.
        activity.findViewById(ResIds.IdRes.nav_back).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(logged("DataRanger", "{\"view\":\"nav_back\"}"));
    }

    @Test
    public void policyEtagIsReadBackAndLeftClosed() throws Exception {
        // Writes and then reads the ETag for USER_AGREEMENT, which is kept beside the page as
        // user_agreement.html.etag.
        LocalStorage storage = LocalStorage.getInstance(game);
        storage.writePolicyEtag(PolicyType.USER_AGREEMENT, "\"etag-1\"");
        assertEquals("\"etag-1\"", storage.readPolicyEtag(PolicyType.USER_AGREEMENT));
        // Lists the process's open file descriptors; none may point at an .etag file, which shows
        // that both the write and the read closed their streams.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().endsWith(".etag"));
        }
    }

    @Test
    public void serverUrlsOnlyInEnvironmentZero() {
        // Only environment 0 returns these hosts; the default environment does not.
        assertEquals("", ServerConfig.getBdsBaseUrl());
        ServerConfig.setEnvironment(0);
        try {
            assertEquals("https://bds.snssdk.com", ServerConfig.getBdsBaseUrl());
            assertEquals("https://sdfp.snssdk.com", ServerConfig.getSdfpBaseUrl());
        } finally {
            // Reset in finally, so a failed assertion does not leave environment 0 in place for
            // later tests.
            ServerConfig.setEnvironment(0xff);
        }
    }
}
