package com.taurusx.ads.core.api.utils;

import android.util.Log;

// Stand-in for the TaurusX ad SDK, which no registry serves: writes to android.util.Log.
public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
