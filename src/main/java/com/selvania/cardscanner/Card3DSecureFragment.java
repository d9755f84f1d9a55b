/*
 * Adds a card through a 3-D Secure step. onCreateView checks for a rooted device, reads the access
 * token, environment and optional phone from the fragment arguments, and sets up the WebView
 * before starting SecureUrlTask. The task POSTs the token and cleaned phone as JSON to the
 * environment's "/cards/3ds" endpoint, takes the "url" field of the reply, and on the UI thread
 * either loads that URL or reports LoadingError.LOAD. The listener field is read by the root
 * check, the web view client and the task, so setLoadingEventListener has to be called before the
 * view is created for all of them to see it.
 */
package com.selvania.cardscanner;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.scottyab.rootbeer.RootBeer;

/**
 * {@code Fragment} able to add cards with help of a 3-D Secure step.
 *
 * @see WebFragment
 */
@Keep
public class Card3DSecureFragment extends WebFragment {

    private static final String TAG = Card3DSecureFragment.class.getSimpleName();

    /**
     * Access token parameter. It is sent to the 3-D Secure service to obtain the URL to load.
     */
    @Keep
    public static final String EXTRA_ACCESS_TOKEN = "com.selvania.cardscanner.accessToken";

    /**
     * Environment parameter. This is the environment configured as part of the configuration.
     */
    @Keep
    public static final String EXTRA_ENVIRONMENT = "com.selvania.cardscanner.env";

    /**
     * Phone number passed on to the 3-D Secure service, if provided.
     */
    @Keep
    public static final String EXTRA_PHONE = "com.selvania.cardscanner.phone";

    /**
     * Null means events are dropped, except on a rooted device, where onCreateView throws instead.
     */
    private LoadingEventListener mLoadingEventListener;

    /**
     * The view, token, phone and environment are captured in the constructor; doInBackground runs
     * the network call off the main thread and onPostExecute hands the result back on the UI
     * thread.
     */
    private class SecureUrlTask extends AsyncTask<String, Void, String> {

        private WebView webView;
        private String accessToken;
        private Environment environment;
        private String phone;

        public SecureUrlTask(WebView webView, String accessToken, String phone, Environment environment) {
            this.webView = webView;
            this.accessToken = accessToken;
            this.environment = environment;
            this.phone = phone;
        }

        @Override
        protected String doInBackground(String... uri) {
            // The varargs passed to execute are ignored; every input comes from the fields.
            return get3DSecureURL(accessToken, phone, environment);
        }

        @Override
        protected void onPostExecute(String result) {
            loadResult(result);
        }

        protected void loadResult(String result) {
            // A null result from any failure is reported to the listener as LOAD.
            if (result != null) {
                webView.loadUrl(result);
            } else if (mLoadingEventListener != null) {
                mLoadingEventListener.onFailLoading(LoadingError.LOAD);
            }
        }
    }

    /**
     * Returns the URL to load, or null on a non-200 status, unparsable JSON, a missing "url" field
     * or any I/O error, so callers only need a null check.
     */
    private String get3DSecureURL(String accessToken, String phone, Environment environment) {
        String baseUrl = environment.getBaseURL("/cards/3ds");

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl).openConnection();

            connection.setRequestProperty("Content-Type", "application/json");
            // Each timeout is 5000 ms; a timeout raises an IOException and so ends in the null
            // return below.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.connect();

            JSONObject body = new JSONObject();
            // String.valueOf turns a null token into the text "null" instead of omitting the
            // field.
            body.put("token", String.valueOf(accessToken));

            if (phone != null) {
                // Keeps only '+' and digits, e.g. "+44 20 7946 0000" becomes "+442079460000".
                String formattedPhone = phone.replaceAll("[^+0-9]", "");

                body.put("phoneNumber", formattedPhone);
            }

            String message = body.toString();

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            writer.write(message);
            writer.flush();
            // Closing the writer closes the request stream, so the body is fully sent before the
            // response code is read.
            writer.close();

            int responseCode = connection.getResponseCode();

            // The error body is read as well, so it can be logged below. An error without a body has
            // no stream and reads as empty.
            InputStream is = responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is != null ? is : new ByteArrayInputStream(new byte[0]), "UTF-8"));

            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine strips line breaks, so the body is joined into one line, which JSON parsing
            // tolerates.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "3-D Secure service returned HTTP status code: " + responseCode);
                Log.e(TAG, "Response: " + sb.toString());
                return null;
            }

            // Throws JSONException when the body is not a JSON object or has no string "url",
            // caught below.
            JSONObject json = new JSONObject(sb.toString());

            return json.getString("url");
        } catch (JSONException e) {
            Log.e(TAG, "Cannot parse Acme 3D Secure service result");
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error communicating with Acme 3D Secure service");
            return null;
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Check if the user's device is rooted
        RootBeer detector = new RootBeer(getActivity());
        // With a listener set, ROOTED is reported and the view is still built; without one,
        // creation is aborted by the exception.
        if (detector.isRooted()) {
            if (mLoadingEventListener == null) {
                throw new RootedDeviceException();
            } else {
                mLoadingEventListener.onFailLoading(LoadingError.ROOTED);
            }
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle extras = getArguments();
        if (extras == null) {
            throw new IllegalArgumentException("Missing configuration");
        }

        // Load access token
        String accessToken = extras.getString(EXTRA_ACCESS_TOKEN);
        // A missing token is only reported; the task below still runs and sends "null" as the
        // token.
        if (accessToken == null) {
            if (mLoadingEventListener != null) {
                mLoadingEventListener.onFailLoading(LoadingError.MISSING_EXTRA_PARAMETER);
            }
        }

        // Load environment
        Serializable obj = extras.getSerializable(EXTRA_ENVIRONMENT);
        if (obj == null) {
            throw new IllegalArgumentException("Missing extra 'EXTRA_ENVIRONMENT'");
        }

        if (!(obj instanceof Environment)) {
            throw new IllegalArgumentException("Extra 'EXTRA_ENVIRONMENT' is not a valid type");
        }

        // Load phone number, if provided
        String phone = extras.getString(EXTRA_PHONE);

        Environment environment = (Environment) obj;

        WebView webView = (WebView) view;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The client gets the listener held at this moment, so a listener set later does not reach
        // it.
        webView.setWebViewClient(new CardWebViewClient(getActivity(), "/success", "/failure", mLoadingEventListener));

        // The request completes after the view is returned; until then the WebView shows nothing.
        new SecureUrlTask(webView, accessToken, phone, environment).execute();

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
        mLoadingEventListener = listener;
    }

}
