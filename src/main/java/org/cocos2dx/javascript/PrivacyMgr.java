/*
 * Lazily created singleton that holds a PrivacyManager built in init. Agreeing to the policy
 * checks READ_PHONE_STATE through SplashActivity. If it is granted, freeApp is called; otherwise
 * the permission is requested. Disagreeing does nothing. The show methods assume init already ran.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import org.cocos2dx.javascript.TaurusXAD.SplashActivity;

import unnamed.PrivacyCallback;
import unnamed.PrivacyManager;

public class PrivacyMgr {
    private static PrivacyMgr _intance = null;
    private PrivacyManager privacyPolicyHelper;

    public static PrivacyMgr getInstance(){
        if(_intance == null)
            _intance = new PrivacyMgr();

        return _intance;
    }

    private PrivacyMgr(){

    }

    public void init(Context context){
        privacyPolicyHelper = new PrivacyManager.PrivacyManagerBuilder(context)
                .setCallback(new PrivacyCallback() {
                    @Override
                    public void onAgree() {
                        // 读取权限是否同意
                        if (SplashActivity.readPhoneStateGranted(SplashActivity.instance)) {
                            SplashActivity.instance.freeApp();
                        } else {
                            // The result comes back to SplashActivity's permission callback with
                            // request code 1024.
                            requestPermission(SplashActivity.instance,1024);
                        }
                    }

                    @Override
                    public void onDisagree() {
                    }
                })
                .build();
    }

    public static void requestPermission(Activity activity, int type) {
        // Only READ_PHONE_STATE is requested, and the given type is used as the request code.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_PHONE_STATE,
        }, type);
    }


    public void showDialog(){
        privacyPolicyHelper.show();
    }

    public void showUserAgreement(){
        privacyPolicyHelper.openUserAgreement();
    }

    public void showPrivacyPolicy(){
        privacyPolicyHelper.openPrivacyPolicy();
    }
}
