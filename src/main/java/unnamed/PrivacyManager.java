/*
 * Coordinates the privacy prompt: it shows a non-cancelable dialog, starts a one-time download of
 * remote content into LocalStorage, and turns agree and disagree taps into PrivacyCallback calls.
 * Agreeing dismisses the dialog; disagreeing shows a toast and leaves it open. Instances come from
 * PrivacyManagerBuilder, and every instance shares one HTTP client.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import app.web.WebViewActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PrivacyManager {
    private static OkHttpClient httpClient;
    private final Context context;
    private Dialog dialog;
    private final PrivacyCallback callback;

    PrivacyManager(Context context, PrivacyCallback callback, Dialog dialog, boolean showExtraLink) {
        this.context = context;
        if (dialog != null) {
            this.dialog = dialog;
        } else {
            // When no dialog is supplied, a PrivacyDialog is built that calls back into this
            // manager.
            this.dialog = new PrivacyDialog(this.context, this, showExtraLink);
        }
        this.callback = callback;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            Dispatcher dispatcher = new Dispatcher();
            // Allows one concurrent request and uses no HTTP cache; the client is created lazily,
            // without locking.
            dispatcher.setMaxRequests(1);
            httpClient = new OkHttpClient.Builder()
                    .cache(null)
                    .dispatcher(dispatcher)
                    .build();
        }
        return httpClient;
    }

    public void show() {
        // Non-cancelable, so back presses and taps outside do not dismiss it.
        this.dialog.setCancelable(false);
        this.dialog.show();
        fetchRemoteConfig();
    }

    // Downloads the remote content once and keeps it in the local cache file.
    private void fetchRemoteConfig() {
        LocalStorage storage = LocalStorage.getInstance(this.context);
        String cachedValue = storage.readCache();
        Request request = new Request.Builder()
                .url(UrlConstants.buildPrivacyUrl(this.context))
                .build();
        // The request is sent only when nothing is cached yet; once a successful response is
        // stored, later shows skip the network.
        if (TextUtils.isEmpty(cachedValue)) {
            getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check, so error bodies are logged too but
                    // never cached.
                    String value = response.body().string();
                    if (response.isSuccessful()) {
                        LocalStorage.getInstance(PrivacyManager.this.context).writeCache(value);
                    }
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + value);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        }
    }

    public void openUserAgreement() {
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), PolicyType.USER_AGREEMENT.ordinal());
        this.context.startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), PolicyType.PRIVACY_POLICY.ordinal());
        this.context.startActivity(intent);
    }

    void onAgreeClicked() {
        if (this.callback != null) {
            this.callback.onAgree();
        }
        this.dialog.dismiss();
    }

    void onDisagreeClicked() {
        if (this.callback != null) {
            this.callback.onDisagree();
        }
        // The dialog stays shown after a refusal.
        Toast.makeText(this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }

    public static class PrivacyManagerBuilder {
        private PrivacyCallback callback;
        private final Context context;
        private Dialog dialog;
        private boolean showExtraLink = false;

        public PrivacyManagerBuilder(Context context) {
            this.context = context;
        }

        public PrivacyManagerBuilder setCallback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * No setter exists for dialog or showExtraLink, so build always passes null and false, and
         * the manager creates a PrivacyDialog without the extra link.
         */
        public PrivacyManager build() {
            return new PrivacyManager(this.context, this.callback, this.dialog, showExtraLink);
        }
    }
}
