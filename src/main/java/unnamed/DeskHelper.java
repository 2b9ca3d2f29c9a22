/*
 * Lazily made singleton. Its show method builds a pinned-shortcut request on AppActivity.instance,
 * using deskID as the shortcut id, reference as its label and an intent to SplashActivity, so
 * opening the shortcut goes through the launcher flow.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TaurusXAD.SplashActivity;

// Asks the launcher to pin a shortcut to the app on the desktop.
public class DeskHelper {
    private static DeskHelper instance;

    public static DeskHelper getInstance() {
        if (instance == null) {
            instance = new DeskHelper();
        }
        return instance;
    }

    public void show(String deskID, String reference) {
        AppActivity activity = AppActivity.instance;
        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(activity, SplashActivity.class);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(activity, deskID)
                .setShortLabel(reference)
                .setIntent(intent)
                .build();
        // No callback intent is passed, so the caller does not learn whether the user accepted the
        // pin.
        shortcutManager.requestPinShortcut(shortcut, null);
    }
}
