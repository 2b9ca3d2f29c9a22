/*
 * Starts AppActivity at once, then reads the stored first-open flag. If that flag is already false
 * it finishes straight away; otherwise it stays until freeApp. freeApp is reached from the
 * permission result with code 1024; it writes the flag false and finishes.
 */
package org.cocos2dx.javascript.TaurusXAD;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Utils;

/**
 * Launcher. Starts the game, and on a first open stays until the player agrees to the privacy
 * dialog that the game shows through CommonBridge.showPrivacy.
 */
public class SplashActivity extends Activity {
    public static SplashActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        startActivity(new Intent(this, AppActivity.class));
        // The flag defaults to true, so a fresh install counts as a first open and the activity
        // stays open.
        if (!Utils.getBoolean(this, "frist_open_key", true)) {
            freeApp();
        }
    }

    public static boolean readPhoneStateGranted(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Frees the app whatever the grant result, so a denied permission still lets play
        // continue.
        if (requestCode == 1024) {
            freeApp();
        }
    }

    // 玩家已同意隐私协议
    public void freeApp() {
        Utils.putBoolean(this, "frist_open_key", false);
        finish();
    }
}
