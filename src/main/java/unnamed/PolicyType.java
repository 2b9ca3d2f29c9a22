/*
 * Three policy pages, each with a display title and a key. getUrl reads the cached privacy config
 * from LocalStorage and returns the string stored under the key. It returns an empty string when
 * the cache is empty, is not valid JSON, or lacks the key. getLocalPath and getEtagPath place the
 * page and its ETag in the app's files directory.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public enum PolicyType {
    USER_AGREEMENT("用户协议", "user_agreement"),
    PRIVACY_POLICY("隐私政策", "privacy_policy"),
    EXTRA_LINK("更多说明", "extra_link");

    private final String title;
    // the page's key in the cached privacy config, and the base name of its local files
    private final String key;

    PolicyType(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl(Context context) {
        String config = LocalStorage.getInstance(context).readCache();
        if (TextUtils.isEmpty(config)) {
            return "";
        }
        try {
            return new JSONObject(config).optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getLocalPath(Context context) {
        // For example, PRIVACY_POLICY gives files/privacy_policy.html, and its ETag goes in
        // privacy_policy.html.etag.
        return new File(context.getFilesDir(), key + ".html").getPath();
    }

    // the file beside the page that keeps its ETag
    public String getEtagPath(Context context) {
        return getLocalPath(context) + ".etag";
    }
}
