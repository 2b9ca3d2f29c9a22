package unnamed;

import android.content.Context;

import org.json.JSONObject;

// Stand-in for the DataRanger analytics SDK, which no registry serves: hands each event, with the user unique id, to the
// config's listener; events before init are dropped.
public class DataRangerSdk {
    private static DataRangerConfig config;
    private static String userUniqueId;

    public static void init(Context context, DataRangerConfig dataRangerConfig) {
        config = dataRangerConfig;
    }

    static DataRangerConfig getConfig() {
        return config;
    }

    public static void sendEvent(String event, JSONObject params) {
        if (config != null && config.getEventListener() != null) {
            config.getEventListener().onEventSent(event, params, userUniqueId);
        }
    }

    public static void sendEventWithoutParams(String event) {
        sendEvent(event, null);
    }

    public static void setUserUniqueId(String id) {
        userUniqueId = id;
    }
}
