/*
 * Application entry point that keeps a static handle to itself. In onCreate it registers the
 * WeChat API, starts AppsFlyer, then initialises DataRangerMgr and SdkInitializer, so all of them
 * are set up before any activity is created.
 */
package com.ccc.wgplay;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.DataRangerMgr;

import unnamed.SdkInitializer;

public class MyApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static Application instance;
    // 微信 API
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, this);
        AppsFlyerLib.getInstance().start(this);
        DataRangerMgr.getInstance().init(this);
        // Sets SdkInitializer.origin by comparing this package name.
        SdkInitializer.init(this);
    }
}
