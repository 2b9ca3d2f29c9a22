package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

// Stand-in for the TalkingData SDK, which no registry serves: each event, with its label and
// values, is written to android.util.Log.
public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    /**
     * Only writes to the log; the TalkingData SDK records the event for upload to its servers.
     */
    public static void onEvent(Context context, String eventId, String label, Map<String, Object> values) {
        Log.i(TAG, "event: " + eventId + ", label: " + label + ", values: " + values);
    }
}
