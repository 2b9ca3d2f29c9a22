package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the DataRanger analytics SDK, which no registry serves: auto-tracking. When the config's auto-track is on,
// each click, touch and page load is sent as an event through DataRangerSdk.
public class ClickTracker {

    public static void trackClick(View view) {
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        send("click", "view", name);
    }

    public static void trackTouch(MotionEvent event) {
        send("touch", "action", MotionEvent.actionToString(event.getActionMasked()));
    }

    public static void trackPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) {
        send("page_started", "url", url);
    }

    public static void trackPageFinished(WebViewClient client, WebView view, String url) {
        send("page_finished", "url", url);
    }

    private static void send(String event, String key, String value) {
        DataRangerConfig config = DataRangerSdk.getConfig();
        if (config == null || !config.isAutoTrackEnabled()) {
            return;
        }
        try {
            DataRangerSdk.sendEvent(event, new JSONObject().put(key, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
