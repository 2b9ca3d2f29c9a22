/*
 * Shows one policy page in a WebView, chosen by an intent extra that indexes PolicyType. onCreate
 * sets up the views first and then calls fetchPage. When a network is available, fetchPage sends
 * one request and caches a successful body. It then calls requestPageUpdate, which asks for the
 * page URL with the stored etag and shows the locally saved copy. Offline, or if the first request
 * fails, the page's remote URL is loaded instead. OkHttp callbacks run off the main thread, so
 * every WebView load they trigger is posted through the main-looper handler.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.PrintWriter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ClickTracker;
import unnamed.LocalStorage;
import unnamed.PolicyType;
import unnamed.PrivacyManager;
import unnamed.ResIds;
import unnamed.StringDecoder;
import unnamed.UrlConstants;

public class WebViewActivity extends Activity {
    private PolicyType page;
    private WebView webView;
    private Context context;

    /**
     * Bound to the main looper so the OkHttp callbacks can hand WebView calls back to the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIds.LayoutRes.web_activity_layout);
        context = this;
        // The extra is an ordinal into PolicyType.values(). A missing extra gives 0, the first
        // constant, and an index past the end throws ArrayIndexOutOfBoundsException.
        page = PolicyType.values()[getIntent().getIntExtra(StringDecoder.decode(""), 0)];
        initViews();
        // Must follow initViews, because the offline branch of fetchPage calls webView.loadUrl at
        // once.
        fetchPage();
    }

    private void initViews() {
        findViewById(ResIds.IdRes.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The toolbar back button first walks back through WebView history and finishes
                // the activity only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView = findViewById(ResIds.IdRes.webview);
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link in this same WebView and returns true, so navigation is
                // not handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ClickTracker.trackPageFinished(this, view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ClickTracker.trackPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }
        });
        ((TextView) findViewById(ResIds.IdRes.title)).setText(page.getTitle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the toolbar button. With no history left, the event falls
        // through to the default Activity handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(""));

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and it counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    private void fetchPage() {
        if (isNetworkAvailable()) {
            String url = UrlConstants.buildPrivacyUrl(context);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = PrivacyManager.getHttpClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // If the first request fails, the etag check is skipped entirely and the
                    // page's remote URL is loaded directly.
                    e.printStackTrace();
                    Log.i(StringDecoder.decode(""), e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(page.getUrl(context));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is consumed before the status is checked. Only a successful body is
                    // cached, but requestPageUpdate runs either way.
                    String res = response.body().string();
                    if (response.isSuccessful()) {
                        LocalStorage.getInstance(context).writeCache(res);
                    }
                    requestPageUpdate();
                }
            });
        } else {
            webView.loadUrl(page.getUrl(context));
        }
    }

    private void requestPageUpdate() {
        String etag = LocalStorage.getInstance(context).readPolicyEtag(page);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + etag);
        // The etag is stored per PolicyType and is null on first use. It is replaced by a decoded
        // default because OkHttp's addHeader rejects a null value.
        if (etag == null) {
            etag = StringDecoder.decode("");
        }
        Request request = new Request.Builder()
                .url(page.getUrl(context))
                .addHeader(StringDecoder.decode(""), etag)
                .build();
        Call call = PrivacyManager.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A failed update request only logs the error; nothing is loaded into the WebView
                // here.
                Log.i(StringDecoder.decode(""), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    String etag = response.header(StringDecoder.decode(""));
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + etag);
                    // When the response carries no etag, all headers are logged so the missing one
                    // can be seen.
                    if (etag == null) {
                        Headers headers = response.headers();
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + headers);
                    }
                    // A 304 (not modified) means the saved local copy is current, so no body is
                    // read.
                    if (code == 304) {
                        //没有变化，直接使用本地的
                        loadPageOnUiThread();
                    } else if (code == 200) {
                        String body = response.body().string();
                        // The file is written before the etag is stored. If savePage throws, the
                        // catch below still loads the local file and the old etag is kept, so the
                        // next request does not claim the new version.
                        savePage(body);
                        if (etag != null) {
                            LocalStorage.getInstance(context).writePolicyEtag(page, etag);
                        }
                        loadPageOnUiThread();
                    } else {
                        // Any other status still shows whatever local copy exists.
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + code);
                        loadPageOnUiThread();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                    loadPageOnUiThread();
                } finally {
                    // Runs on every path, so the response is released even after its body has been
                    // read.
                    response.close();
                }
            }
        });
    }

    private void loadPageOnUiThread() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always loads the locally saved copy, never the remote URL.
                webView.loadUrl(StringDecoder.decode("") + page.getLocalPath(context));
            }
        });
    }

    private void savePage(String body) throws Exception {
        // PrintWriter(String) creates or truncates the file. A FileNotFoundException reaches the
        // caller's catch block.
        PrintWriter writer = new PrintWriter(page.getLocalPath(context));
        writer.write(body);
        writer.close();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports every touch to ClickTracker before normal dispatch.
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
