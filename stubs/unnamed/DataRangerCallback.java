package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

// Stand-in for the DataRanger analytics SDK, which no registry serves: the event listener, told of each event sent; it logs them.
public class DataRangerCallback {
    static final String TAG = "DataRanger";

    private final Context context;
    private final DataRangerConfig config;

    public DataRangerCallback(Context context, DataRangerConfig config) {
        this.context = context;
        this.config = config;
    }

    void onEventSent(String event, JSONObject params, String userUniqueId) {
        Log.i(TAG, config.appId + "/" + config.channel + " event: " + event + ", params: " + params
                + ", user: " + userUniqueId);
    }
}
