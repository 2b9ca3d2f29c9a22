/*
 * Game activity that publishes itself through a static instance, lays out app_activity, then
 * starts the privacy manager and ad setup. Each time it comes back from the background it shows a
 * splash ad unless isShowSplash was cleared.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.ccc.wgplay.R;

import org.cocos2dx.javascript.TaurusXAD.SplashAD;

import unnamed.AntiAddiction;

public class AppActivity extends Activity {
    public static AppActivity instance;
    // 从后台回来时是否展示开屏广告
    public boolean isShowSplash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.app_activity);
        PrivacyMgr.getInstance().init(this);
        TaurusXManager.getInstance().initAD();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShowSplash) {
            SplashAD.getInstance().showAD();
        }
        // Reset after every return, so clearing the flag skips only one splash.
        isShowSplash = true;
    }

    // 实名认证
    public void openRealName() {
        AntiAddiction.show("实名认证", 1);
    }
}
