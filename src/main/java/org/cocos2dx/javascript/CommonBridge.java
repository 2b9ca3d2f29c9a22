/*
 * Static entry points, each returning a boolean, that other code calls to reach native features.
 * They cover the clipboard, the ad singletons, WeChat login, analytics, privacy screens,
 * anti-addiction, the desk and real-name checks. Most depend on AppActivity.instance already being
 * set. UI work is posted with runOnUiThread and the method returns true at once, so true means the
 * work was queued, not completed. Analytics calls fan the same event name out to DataRangerMgr,
 * TCAgent, EventIoHolder and AppsFlyer. exit and isFristOpen share the "frist_open_key"
 * preference.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.ccc.wgplay.MyApplication;
import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.TaurusXAD.BannerAD;
import org.cocos2dx.javascript.TaurusXAD.FeedListAD;
import org.cocos2dx.javascript.TaurusXAD.FullScreenAD;
import org.cocos2dx.javascript.TaurusXAD.InitInterstitialAD;
import org.cocos2dx.javascript.TaurusXAD.RewardedADMgr;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AntiAddiction;
import unnamed.DeskHelper;
import unnamed.SdkInitializer;

public class CommonBridge {
    private static final String TAG = "Common_Bridge";


    public static String getDeviceId() {
        // Reads the Open UDID through AppActivity.instance, so it fails if the activity has not
        // been created.
        return OpenUDIDClient.getOpenUDID(AppActivity.instance);
    }

    //拷贝文本
    public static boolean copyText(final String text) {
        // The clipboard is touched on the UI thread. The true result is returned before the copy
        // has happened.
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) AppActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", text);
                cm.setPrimaryClip(mClipData);
            }
        });
        return true;
    }

    // 展示插屏广告
    public static boolean showInterstitialAd() {
        return InitInterstitialAD.getInstance().showAD();
    }

    public static boolean isReadyInterstitialAd() {
        return InitInterstitialAD.getInstance().isReady();
    }
    // 展示全屏视屏广告
    public static boolean showFullScreenAd() {
        return FullScreenAD.getInstance().showAD();
    }

    public static boolean isReadyFullScreenAd() {
        return FullScreenAD.getInstance().isReady();
    }
    // 展示激励视频广告
    public static boolean showRewardedVideoAd(int pos) {
        // pos is passed unchanged to RewardedADMgr, which decides which rewarded slot it means.
        return RewardedADMgr.getInstance().show(pos);
    }

    public static boolean isReadyRewardedVideoAd(int pos){
        return RewardedADMgr.getInstance().isReady(pos);
    }

    public static boolean preloadRewardedVideoAd(int pos){
        // Whether preloading succeeds is not reported; the result is always true.
        RewardedADMgr.getInstance().preLoad(pos);
        return true;
    }

    public static boolean showBannerAd() {
        return BannerAD.getInstance().showAD();
    }

    public static boolean isReadyBannerAd() {
        return BannerAD.getInstance().isReady();
    }

    public static boolean hideBannerAd() {
        // Returns true whether or not a banner was showing.
        BannerAD.getInstance().hideAD();
        return true;
    }

    public static boolean showFeedListAd() {
        return FeedListAD.getInstance().showAD();
    }

    public static boolean isReadyFeedListAd() {
        return FeedListAD.getInstance().isReady();
    }

    public static boolean hideFeedListAd() {
        FeedListAD.getInstance().hideAD();
        return true;
    }

    public static boolean WXLogin() {
        // Returns false without sending anything if WeChat is missing. True only means the auth
        // request was sent, not that the login finished.
        boolean isInstalled = MyApplication.wxApi.isWXAppInstalled();
        if (isInstalled){
            Log.d(TAG,"WXLogin!!");
            // Clears AppActivity's isShowSplash flag before control passes to WeChat; showDesk
            // does the same.
            AppActivity.instance.isShowSplash = false;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            MyApplication.wxApi.sendReq(req);
            return true;
        }else{
            return false;
        }
    }

    //打印信息
    public static boolean log(String message) {
        Log.d(TAG,message);
        return true;
    }

    //是否是原包
    public static boolean isOrigic(){
        return SdkInitializer.origin;
    }

    public static boolean takeData(String data) {
        Log.d(TAG,"takeData:"+data);
        // DataRanger gets null params, which takes its no-parameter send path.
        DataRangerMgr.getInstance().reportEvent(data,null);
        TCAgent.onEvent(AppActivity.instance, data);
        Map<String, Object> event_data = new HashMap<String, Object>();
        // EventIo gets the literal string "null" as the label, and AppsFlyer gets an empty map.
        event_data.put("label", "null");
        EventIoHolder.getHolder().trackEvent(data, event_data);
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().logEvent(MyApplication.instance,data,eventValue);

        return true;
    }

    public static boolean takeDate_String(String data,String paramName,String value) {
        Log.d(TAG,"takeDate_String:"+data+" paramName:"+paramName+" value:"+value);
        JSONObject parms = new JSONObject();
        try {
            // JSONObject.put throws only for a null name. The exception is just printed, and
            // DataRanger then receives an empty but non-null object.
            parms.put(paramName,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DataRangerMgr.getInstance().reportEvent(data,parms);
        // TalkingData receives the value as its event label, while the other SDKs receive the
        // paramName/value pair.
        TCAgent.onEvent(AppActivity.instance, data,value);
        Map<String, Object> event_data = new HashMap<String, Object>();
        event_data.put(paramName, value);
        EventIoHolder.getHolder().trackEvent(data, event_data);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(paramName,value);
        AppsFlyerLib.getInstance().logEvent(MyApplication.instance,data,eventValue);
        return true;
    }

    public static boolean takeData_Int(String data,String paramName,int value) {
        Log.d(TAG,"takeData_Int:"+data+" paramName:"+paramName+" value:"+value);
        JSONObject parms = new JSONObject();
        try {
            parms.put(paramName,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataRangerMgr.getInstance().reportEvent(data,parms);

        final Map<String, Object> Kactivityparm = new HashMap<>();
        Kactivityparm.put("value",value);
        // For integers, TalkingData uses paramName as the label and gets the number under the
        // fixed key "value".
        TCAgent.onEvent(AppActivity.instance, data,paramName,Kactivityparm);

        Map<String, Object> event_data = new HashMap<String, Object>();
        event_data.put(paramName, value);
        EventIoHolder.getHolder().trackEvent(data, event_data);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(paramName,value);
        AppsFlyerLib.getInstance().logEvent(MyApplication.instance,data,eventValue);

        return true;
    }

    // 设置用户唯一标志
    public static boolean setUUID(String userId) {
        Log.d(TAG,"setUUID:"+userId);
        // Only DataRanger and EventIo receive the user id; TalkingData and AppsFlyer are not told.
        DataRangerMgr.getInstance().setUUID(userId);
        EventIoHolder.getHolder().setCustomerUserId(userId);
        return true;
    }



    //防沉迷实名系统
    public static boolean showAntiAddiction(String message){
        Log.d(TAG,"showAntiAddiction:"+message);
        AntiAddiction.show(message,0);
        return true;
    }

    //展示桌面
    public static boolean showDesk(String deskID,String reference){
        AppActivity.instance.isShowSplash = false;
        DeskHelper.getInstance().show(deskID,reference);
        return true;
    }

    //展示隐私
    public static boolean showPrivacy(){
        // PrivacyMgr.init must have run first, since its helper stays null until then.
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PrivacyMgr.getInstance().showDialog();
            }
        });
        return true;
    }

    //退出app
    public static boolean exit(){
       AppActivity.instance.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Finishes the activity and then sets the first-open flag back to true, so
               // isFristOpen reports true again afterwards.
               AppActivity.instance.finish();
               Utils.putBoolean(MyApplication.instance, "frist_open_key", true);
           }
       });
       return true;
    }

    //展示用户协议
    public static boolean showUserAgreement(){
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PrivacyMgr.getInstance().showUserAgreement();
            }
        });
        return true;
    }

    //展示隐私政策
    public static boolean showPrivacyPolicy(){
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PrivacyMgr.getInstance().showPrivacyPolicy();
            }
        });
        return true;
    }

    // 判断是否是第一次打开app，true是第一次打开app
    public static boolean isFristOpen(){
        Log.d(TAG,"" + Utils.getBoolean(MyApplication.instance, "frist_open_key", true));
        // Reads the preference again after logging it. It defaults to true when the flag was never
        // written.
        return Utils.getBoolean(MyApplication.instance, "frist_open_key", true);
    }

    // 实名认证
    public static boolean openRealName(){
        // Unlike the privacy methods, this runs on the calling thread without posting to the UI
        // thread.
        AppActivity.instance.openRealName();
        return true;
    }

}
