/*
 * Watches page loads in the card form WebView and turns them into LoadingEventListener calls.
 * mailto: and tel: links are handed to other apps instead of loading. onPageStarted records the
 * URL, and onPageFinished then reports one of three things: completion with the done URL's
 * non-blank query parameters, cancellation on the cancel URL, or a plain finished load when the
 * URL matches the recorded one. Resource and HTTP errors are reported as LOAD failures and
 * certificate errors as SSL. The constructor also runs a theme resource initializer.
 */
package com.selvania.cardscanner;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class CardWebViewClient extends WebViewClient {

    private static final String TAG = CardWebViewClient.class.getSimpleName();

    private String doneUrl;
    private String cancelUrl;
    /**
     * URL of the latest load start; a finished URL that differs from it, as after a redirect, is
     * not reported as loaded.
     */
    private String currentUrl = null;
    private LoadingEventListener loadingEventListener;

    /**
     * Both overloads route through handleSpecialUrl; returning true stops the WebView from loading
     * the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
        return handleSpecialUrl(view, req.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleSpecialUrl(view, url);
    }

    public CardWebViewClient(final Context context, String doneUrl, String cancelUrl, LoadingEventListener loadingEventListener) {
        this.doneUrl = doneUrl;
        this.cancelUrl = cancelUrl;
        this.loadingEventListener = loadingEventListener;

        // An IllegalStateException from the initializer is taken as an earlier initialization and
        // ignored; any other exception reaches the caller.
        try {
            initializer.ResourceInitializer.initialize(context, ThemeResources.THEME_ID);
        }
        catch(IllegalStateException ex) {
            Log.d(TAG, "Already initialized, ignoring...");
        }
    }

    /**
     * Returns true for mailto: and tel: URLs, which go to a mail or dialer intent; every other URL
     * returns false and loads in the WebView.
     */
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
            Log.d(TAG, "onPageFinished url " + url + " doneUrl " + doneUrl);
            // Substring match, so the done URL with any query string counts; it is tested before
            // the cancel URL, so a URL containing both counts as done.
            if (url.contains(doneUrl)) {
                Map<String, String> parameters = new HashMap<>();

                Uri uri = Uri.parse(url);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (String name : queryParameterNames) {
                    String value = uri.getQueryParameter(name);
                    // Empty or whitespace-only names and values are skipped, so "?status=ok&ref="
                    // gives {status=ok}; for a repeated name, getQueryParameter keeps the first
                    // value.
                    if (!name.trim().equals("") && value != null && !value.trim().equals("")) {
                        parameters.put(name, value);
                    }
                }

                Log.d(TAG, "onPageFinished onFinishWithParameters " + parameters.toString());
                loadingEventListener.onFinishWithParameters(parameters);
            }
            else if (url.contains(cancelUrl)) {
                loadingEventListener.onCancelled();
            }
            else if (currentUrl != null && currentUrl.equalsIgnoreCase(url)) {
                loadingEventListener.onFinishLoading();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        currentUrl = url;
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
