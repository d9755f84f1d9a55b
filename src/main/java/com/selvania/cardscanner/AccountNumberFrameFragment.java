package com.selvania.cardscanner;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.UiThread;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

import com.scottyab.rootbeer.RootBeer;
import signing.SignatureGenerator;

/**
 * {@code Fragment} able to show the frame to add account numbers.
 *
 * @see WebFragment
 */
@Keep
public class AccountNumberFrameFragment extends WebFragment {

    private static final String TAG = AccountNumberFrameFragment.class.getSimpleName();

    /**
     * User id parameter. This is the user id added as part of the configuration;
     */
    @Keep
    public static final String EXTRA_USER_ID = "com.selvania.cardscanner.userId";

    /**
     * Environment parameter. This is the environment configured as part of the configuration.
     */
    @Keep
    public static final String EXTRA_ENVIRONMENT = "com.selvania.cardscanner.env";

    /**
     * URL used to fetched the language strings when using this frame.
     */
    @Keep
    public static final String EXTRA_LANGUAGE_URL = "com.selvania.cardscanner.languageurl";

    /**
     * URL to CSS file used to style the content of the frame.
     */
    @Keep
    public static final String EXTRA_CSS_URL = "com.selvania.cardscanner.cssurl";

    private LoadingEventListener mLoadingEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Check if the user's device is rooted
        RootBeer detector = new RootBeer(getActivity());
        // Without a listener this throws. With one, ROOTED is reported and view creation carries
        // on.
        if (detector.isRooted()) {
            if (mLoadingEventListener == null) {
                throw new RootedDeviceException();
            } else {
                mLoadingEventListener.onFailLoading(LoadingError.ROOTED);
            }
        }

        // The view must be a WebView, because it is cast to one further down.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle extras = getArguments();
        if (extras == null) {
            throw new IllegalArgumentException("Missing configuration");
        }

        // Load environment
        Serializable obj = extras.getSerializable(EXTRA_ENVIRONMENT);
        if (obj == null) {
            throw new IllegalArgumentException("Missing extra 'EXTRA_ENVIRONMENT'");
        }

        if (!(obj instanceof Environment)) {
            throw new IllegalArgumentException("Extra 'EXTRA_ENVIRONMENT' is not a valid type");
        }

        // The provider and secret both feed the signature below.
        Environment environment = (Environment) obj;
        String provider = environment.getProvider();
        String secret = environment.getSecret();

        // Load user id, if no userId is provided a UUID is used.
        String userId = extras.getString(EXTRA_USER_ID);
        // A new random id is generated each time the view is created, so it is not stable across
        // recreation.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }

        // Load device id
        String deviceId = InstanceIdProvider.getInstance(getActivity()).getInstanceId();

        // Load addCardsURL and callback URL
        String addCardsURL = environment.getBaseURL("/cards/url");
        String callbackURL = environment.getBaseURL("/cards/complete");

        String languageURL = extras.getString(EXTRA_LANGUAGE_URL);
        if (languageURL == null) {
            languageURL = "https://cardscanner.example/external/i18n/en.json";
        }

        String cssURL = extras.getString(EXTRA_CSS_URL);
        if (cssURL == null) {
            cssURL = "https://cardscanner.example/external/frame.css";
        }

        // Load type URL parameter. This parameter informs the backend that the frame should be used to
        // add account numbers.
        String type = "accountno";

        // Generate URL
        Uri.Builder uriBuilder = Uri.parse(addCardsURL).buildUpon()
                .appendQueryParameter("provider", provider)
                .appendQueryParameter("id", userId)
                .appendQueryParameter("deviceid", deviceId)
                .appendQueryParameter("accepturl", callbackURL)
                .appendQueryParameter("languageurl", languageURL)
                .appendQueryParameter("cssurl", cssURL)
                .appendQueryParameter("type", type);

        // Generate and add signature
        String signature = SignatureGenerator.generate(secret, provider, userId, deviceId, callbackURL, cssURL, languageURL, type);
        // The signature is appended last and covers the secret, provider, userId, deviceId,
        // callbackURL, cssURL, languageURL and type. The argument order differs from the query
        // order. Any change to these query values must also be reflected in the generate call.
        Uri uri = uriBuilder.appendQueryParameter("signature", signature).build();

        WebView webView = (WebView) view;
        webView.loadUrl(uri.toString());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The callbacks read mLoadingEventListener when each event fires, so a listener set after
        // creation still receives them.
        webView.setWebViewClient(new SimpleWebViewClient(callbackURL, new LoadingEventListener() {
            @Override
            public void onCancelled() {
                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onCancelled();
                }
            }

            @Override
            public void onFinishLoading() {
                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFinishLoading();
                }
            }

            @Override
            public void onFinishWithParameters(Map params) {
                // Clear the cache once finished
                webView.clearCache(true);

                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFinishWithParameters(params);
                }
            }

            @Override
            public void onFailLoading(LoadingError e) {
                if (mLoadingEventListener != null) {
                    mLoadingEventListener.onFailLoading(e);
                }
            }
        }));

        return view;
    }

    /**
     * Set a @LoadingEventListener that will listen for loading events, such as loading errors,
     * user cancels the operation or loading is finished ok.
     *
     * @param listener The listener to call
     */
    @UiThread
    public void setLoadingEventListener(LoadingEventListener listener) {
        // Set this before the view is created, so a rooted device is reported to the listener
        // rather than thrown.
        mLoadingEventListener = listener;
    }

}
