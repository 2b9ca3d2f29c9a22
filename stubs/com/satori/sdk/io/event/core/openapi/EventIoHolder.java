package com.satori.sdk.io.event.core.openapi;

import android.util.Log;

import java.util.Map;

// Stand-in for the EventIo SDK, which no registry serves: events are logged with the user id
// that the holder keeps.
public class EventIoHolder {
    private static final String TAG = "EventIo";
    private static final EventIoHolder HOLDER = new EventIoHolder();

    private String customerUserId;

    public static EventIoHolder getHolder() {
        return HOLDER;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void trackEvent(String eventName, Map<String, Object> values) {
        Log.i(TAG, "event: " + eventName + ", values: " + values + ", user: " + customerUserId);
    }
}
