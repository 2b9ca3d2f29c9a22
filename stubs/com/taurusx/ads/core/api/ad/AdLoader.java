package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

import java.util.function.Consumer;

// Stand-in for the TaurusX ad SDK, which no registry serves: the load that every format shares. No ad network is
// asked: on the main thread, the load fills with a line item named by the ad unit id when the
// device has a network, and fails when it has none.
public final class AdLoader {

    public static void load(final Context context, final String adUnitId,
                            final Consumer<ILineItem> onLoaded, final Consumer<AdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    onLoaded.accept(() -> adUnitId);
                } else {
                    onFailed.accept(new AdError(AdError.NO_NETWORK, "No network connection"));
                }
            }
        });
    }
}
