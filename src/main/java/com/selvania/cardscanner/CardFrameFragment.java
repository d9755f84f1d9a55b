/*
 * Builds a signed URL for a hosted card form, loads it in the WebView from the superclass, and
 * fills the form's card number and expiry fields from the shared scan result each time the page
 * finishes loading. onCreateView first runs a root check. It then reads an Environment and
 * optional user, language and CSS settings from the arguments, appends them with a device instance
 * id and a signature as query parameters, and installs a CardWebViewClient. That client's
 * callbacks run injectCard on a finished load and pass each event on to the listener from
 * setLoadingEventListener. That listener must be set before onCreateView for a rooted device to be
 * reported to it instead of thrown.
 */
package com.selvania.cardscanner;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.scottyab.rootbeer.RootBeer;
import signing.SignatureGenerator;

@Keep
public class CardFrameFragment extends WebFragment {

    /**
     * Argument keys read in onCreateView: the environment is required and must be an Environment,
     * and the other three fall back to defaults when absent.
     */
    public static final String EXTRA_ENVIRONMENT = "com.selvania.cardscanner.env";
    public static final String EXTRA_USER_ID = "com.selvania.cardscanner.userId";
    public static final String EXTRA_LANGUAGE_URL = "com.selvania.cardscanner.languageurl";
    public static final String EXTRA_CSS_URL = "com.selvania.cardscanner.cssurl";

    private static final String TAG = CardFrameFragment.class.getSimpleName();

    /**
     * May stay null, in which case events are dropped, except that a rooted device then throws.
     */
    private LoadingEventListener mLoadingEventListener;

    /**
     * Sets the CardNumber element's value through a javascript: URL and dispatches a bubbling
     * input event, so page scripts listening for input see the change; the value goes between
     * single quotes as is, and injectCard calls this only after isValid has checked it holds
     * digits only.
     */
    private void setCardNumber(String cardNumber){
        WebView webView = getWebView();
        // populate the card number input field of the loaded page
        webView.loadUrl("javascript:" +
                "var event = new Event('input', {'bubbles': true,'cancelable': true});" +
                "var cardNo = document.getElementById('CardNumber');" +
                "cardNo.value='" + cardNumber + "';" +
                "cardNo.dispatchEvent(event)");
    }

    private void setExpiryMonth(int expiryMonth){
        // Zero-pads to two digits, so 7 becomes "07"; zero or less becomes an empty string, which
        // is how clear blanks the field with -1.
        String em = String.format(Locale.US, "%02d", expiryMonth);
        if(expiryMonth <= 0){
            em = "";
        }
        WebView webView = getWebView();
        // populate the expiry month input field of the loaded page
        webView.loadUrl("javascript:var event = new Event('input', {'bubbles': true,'cancelable': true});" +
                "var expMonth = document.getElementById('ExpMonth');" +
                "expMonth.value='" + em + "';" +
                "expMonth.dispatchEvent(event)");
    }

    private void setExpiryYear(int expiryYear){
        // Zero-pads the same way, so 5 becomes "05" and 27 stays "27"; a value above 99 would give
        // three digits, which isValid rules out before injectCard calls here.
        String ey = String.format(Locale.US, "%02d", expiryYear);
        if(expiryYear <= 0){
            ey = "";
        }
        WebView webView = getWebView();
        // populate the expiry year input field of the loaded page
        webView.loadUrl("javascript:var event = new Event('input', {'bubbles': true,'cancelable': true});" +
                "var expYear = document.getElementById('ExpYear');" +
                "expYear.value='" + ey + "';" +
                "expYear.dispatchEvent(event)");
    }

    public void clear(){
        setCardNumber("");
        setExpiryMonth(-1);
        setExpiryYear(-1);
    }
    /**
     * Runs once per finished load. If the holder fails isValid, TAMPERING is reported and nothing
     * is filled. Otherwise only fields holding a value are set: a non-null number, and a month or
     * year above zero. The holder is reset on both paths, so the next load finds -1 values and
     * fills nothing again.
     */
    public void injectCard(){
        Log.d(TAG, "Injecting card");
        final ScanResultHolder holder = ScanResultHolder.getInstance();
        if (!holder.isValid()) {
            if (mLoadingEventListener != null) {
                mLoadingEventListener.onFailLoading(LoadingError.TAMPERING);
            }
            holder.reset();
            return;
        }
        if (holder.getCardNumber() != null) {
            setCardNumber(holder.getCardNumber());
        }
        if (holder.getExpiryMonth() > 0) {
            setExpiryMonth(holder.getExpiryMonth());
        }
        if (holder.getExpiryYear() > 0) {
            setExpiryYear(holder.getExpiryYear());
        }

        holder.reset();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a listener, ROOTED is reported and the view is still built; without one,
        // RootedDeviceException stops creation.
        RootBeer rootDetector = new RootBeer(getActivity());
        if (rootDetector.isRooted()) {
            if (mLoadingEventListener != null) {
                mLoadingEventListener.onFailLoading(LoadingError.ROOTED);
            } else {
                throw new RootedDeviceException();
            }
        }

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // A missing bundle, a missing environment or one of the wrong type throws
        // IllegalArgumentException before any page loads.
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalArgumentException("Missing configuration");
        }

        Serializable serializedEnv = bundle.getSerializable(EXTRA_ENVIRONMENT);
        if (serializedEnv == null) {
            throw new IllegalArgumentException("Missing extra 'EXTRA_ENVIRONMENT'");
        }

        if (!(serializedEnv instanceof Environment)) {
            throw new IllegalArgumentException("Extra 'EXTRA_ENVIRONMENT' is not a valid type");
        }

        Environment env = (Environment) serializedEnv;
        String providerId = env.getProvider();
        String secret = env.getSecret();

        // Without a caller id, a fresh random UUID is used, so each creation sends and signs a
        // different id.
        String id = bundle.getString(EXTRA_USER_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
        }

        // Plain suffixes on the environment base URL; the client matches finished pages against
        // acceptUrl and cancelUrl.
        String hostedUrl = env.getBaseURL("/cards/url");
        String acceptUrl = env.getBaseURL("/cards/complete");
        String cancelUrl = env.getBaseURL("/cards/cancel");

        String languageUrl = bundle.getString(EXTRA_LANGUAGE_URL);
        if (languageUrl == null) {
            languageUrl = "https://cards.example/external/i18n/en.json";
        }

        String cssUrl = bundle.getString(EXTRA_CSS_URL);
        if (cssUrl == null) {
            cssUrl = "https://test.cards.example/external/card.css";
        }

        String instanceId = InstanceIdProvider.getInstance(getActivity()).getInstanceId();

        // The signature covers providerId, id, instanceId, acceptUrl, cssUrl and languageUrl in
        // that order. This is not the order of the query parameters. Reordering the arguments or
        // changing any value changes the signature.
        Uri uri = Uri.parse(hostedUrl)
                .buildUpon()
                .appendQueryParameter("provider", providerId)
                .appendQueryParameter("id", id)
                .appendQueryParameter("deviceid", instanceId)
                .appendQueryParameter("accepturl", acceptUrl)
                .appendQueryParameter("languageurl", languageUrl)
                .appendQueryParameter("cssurl", cssUrl)
                .appendQueryParameter("signature", SignatureGenerator.generate(secret, providerId, id, instanceId, acceptUrl, cssUrl, languageUrl))
                .build();

        // The cast assumes WebFragment's view is a WebView; any other view type throws
        // ClassCastException.
        WebView webView = (WebView) view;
        webView.loadUrl(uri.toString());

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the javascript: URLs that fill the form; LOAD_NO_CACHE keeps
        // the form from being served from cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        CardWebViewClient webViewClient = new CardWebViewClient(getActivity(), acceptUrl, cancelUrl, new LoadingEventListener() {
            @Override
            public void onFinishLoading() {
                injectCard();

                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFinishLoading();
                }
            }

            @Override
            public void onFailLoading(LoadingError error) {
                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFailLoading(error);
                }
            }

            @Override
            public void onCancelled() {
                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onCancelled();
                }
            }

            @Override
            public void onFinishWithParameters(Map<String, String> params) {
                // Drops the cached pages, disk files included, once the flow has completed with
                // parameters.
                webView.clearCache(true);

                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFinishWithParameters(params);
                }
            }
        });

        webView.setWebViewClient(webViewClient);
        return view;
    }

    /**
     * The client's callbacks read this field each time they run, so a replacement takes effect for
     * later events.
     */
    public void setLoadingEventListener(LoadingEventListener mLoadingEventListener) {
        this.mLoadingEventListener = mLoadingEventListener;
    }
}
