/*
 * Maps WebView page events to LoadingEventListener calls for a flow with a single done URL.
 * mailto: and tel: links go to a mail or dialer app instead of loading. Each finished page reports
 * either completion with the done URL's non-blank query parameters or a plain finished load.
 * Resource and HTTP errors report LOAD failures and certificate errors report SSL. Unlike
 * CardWebViewClient, it has no cancel URL, matches the done URL by prefix, keeps no record of
 * started URLs and runs no initializer.
 */
package com.selvania.cardscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SimpleWebViewClient extends WebViewClient {

    private static final String TAG = SimpleWebViewClient.class.getSimpleName();

    /**
     * Prefix that marks the end of the flow; a finished page starting with it carries the result
     * in its query.
     */
    private String doneUrl;
    private LoadingEventListener loadingEventListener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
        return handleSpecialUrl(view, req.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleSpecialUrl(view, url);
    }

    /**
     * The listener may be null, in which case page and error events are dropped while mailto: and
     * tel: handling still runs.
     */
    public SimpleWebViewClient(String doneUrl, LoadingEventListener loadingEventListener) {
        this.doneUrl = doneUrl;
        this.loadingEventListener = loadingEventListener;
    }

    private boolean handleSpecialUrl(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                view.getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                // No app on the device takes the link: it is dropped.
            }
            return true;
        }

        if (url.startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                view.getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                // No app on the device takes the link: it is dropped.
            }
            return true;
        }

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (loadingEventListener != null) {
            // Prefix match, so the done URL plus any query counts; every other finished page,
            // redirects included, reports onFinishLoading, so the listener can hear it several
            // times in one flow.
            if (url.startsWith(doneUrl)) {
                Map<String, String> parameters = new HashMap<>();

                Uri uri = Uri.parse(url);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (String name : queryParameterNames) {
                    String value = uri.getQueryParameter(name);
                    // Blank names or values are skipped, so "?code=7&note=" gives {code=7}.
                    if (!name.trim().equals("") && value != null && !value.trim().equals("")) {
                        parameters.put(name, value);
                    }
                }

                loadingEventListener.onFinishWithParameters(parameters);
            }
            else {
                loadingEventListener.onFinishLoading();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Any failing request, not only the main page, maps to LOAD, and the error detail goes only to
     * the debug log.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.d(TAG, "" + error.getDescription());
        if (this.loadingEventListener != null) {
            this.loadingEventListener.onFailLoading(LoadingError.LOAD);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Log.d(TAG, "" + errorResponse.getReasonPhrase());
        if (this.loadingEventListener != null) {
            this.loadingEventListener.onFailLoading(LoadingError.LOAD);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d(TAG, "SSL error: " + error.getUrl());
        if (this.loadingEventListener != null) {
            this.loadingEventListener.onFailLoading(LoadingError.SSL);
        }
    }
}
