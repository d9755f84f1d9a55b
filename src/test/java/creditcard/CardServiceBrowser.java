/*
 * A Robolectric shadow of WebView that fetches card service pages over HttpURLConnection and
 * reports them to the frame's WebViewClient. An http loadUrl posts open to the main looper. open
 * follows each 3xx hop only when the client does not take it. It then stores the final page's URL,
 * HTML and input fields and calls onPageStarted, onReceivedHttpError for a 4xx or 5xx status, and
 * onPageFinished, in that order. The static current points tests at the last browser that loaded
 * an http URL. After that, type, submit, follow and tapLink work on the stored page and go back
 * through open.
 */
package creditcard;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import dk.daldevia.normal.RunningApp;

/**
 * The WebView as the card frames need it under Robolectric, which loads no pages: an http URL is
 * fetched (after the call, as a WebView loads), redirects are followed, and the frame's
 * WebViewClient hears of the page as from a WebView; the frames' javascript: field setters fill the
 * form, a test types into it, submits it or follows a link.
 */
@Implements(WebView.class)
public class CardServiceBrowser extends ShadowWebView {
    /**
     * Group 2 is the field name and group 3 its value, and fields are keyed by the name; a field
     * is caught only where name="..." is followed directly by value="...". For example, <input
     * id="Cvc" name="Cvc" value=""> gives Cvc with an empty value.
     */
    private static final Pattern INPUT = Pattern.compile("<input[^>]*?(?:id=\"(\\w+)\")?[^>]*name=\"(\\w+)\" value=\"([^\"]*)\"");
    /**
     * A link is caught only when its id attribute comes before its href.
     */
    private static final Pattern LINK = Pattern.compile("<a id=\"(\\w+)\" href=\"([^\"]*)\"");

    /**
     * Set as soon as an http URL is requested, before its page arrives; tests set it back to null
     * so page() waits for a new page.
     */
    static CardServiceBrowser current;

    @RealObject
    private WebView webView;
    /**
     * The URL of the final page after any redirects, which resolve uses as the base for paths
     * starting with a slash.
     */
    private String url;
    private String html;
    /**
     * Insertion order follows the order of the inputs in the page, and submit posts them in that
     * order.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Lets ShadowWebView keep its own record of the loaded URL.
        super.loadUrl(url);
        // A setter such as javascript:document.getElementById('ExpMonth').value='11' changes
        // ExpMonth only if the page already has a field under that key; unknown keys are dropped.
        // Matching works only where the element id equals the field's name.
        if (url.startsWith("javascript:")) {
            Matcher id = Pattern.compile("getElementById\\('(\\w+)'\\)").matcher(url);
            Matcher value = Pattern.compile("\\.value='([^']*)'").matcher(url);
            if (id.find() && value.find() && fields.containsKey(id.group(1))) {
                fields.put(id.group(1), value.group(1));
            }
        } else if (url.startsWith("http")) {
            // Set before the fetch so page() knows which browser to wait on.
            current = this;
            // Posted rather than run at once so the page loads after loadUrl returns, as in a
            // WebView; the fetch runs on the main looper when it is idled.
            new Handler(Looper.getMainLooper()).post(() -> open(url, null));
        }
    }

    /** The browser that loaded the last card service page, once its page is there. */
    static CardServiceBrowser page() {
        // Waits through RunningApp.waitFor until the browser exists and has stored HTML.
        RunningApp.waitFor(() -> current != null && current.html != null);
        return current;
    }

    String url() {
        return url;
    }

    String html() {
        return html;
    }

    String field(String name) {
        return fields.get(name);
    }

    void type(String name, String value) {
        // Replaces a value in place, or adds a new name at the end of the posted body.
        fields.put(name, value);
    }

    /** Posts the form as the page's submit button would. */
    void submit() {
        // Builds an urlencoded body such as CardNumber=4111111111111111&ExpMonth=12; URLEncoder
        // turns a space into + and escapes &, = and non-ASCII characters.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        // The action of the first form in the page; a relative path is resolved against the
        // current page URL.
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        action.find();
        open(resolve(action.group(1)), body.toString());
        // Runs the main-looper work the client's callbacks posted, so the app has reacted before
        // the test goes on.
        RunningApp.idle();
    }

    /** Taps the page's link with this id. */
    void follow(String id) {
        // Takes the first anchor whose id matches. Its href is HTML-escaped, so &amp; is turned
        // back into & before use.
        Matcher link = LINK.matcher(html);
        while (link.find()) {
            if (link.group(1).equals(id)) {
                tapLink(resolve(link.group(2).replace("&amp;", "&")));
                return;
            }
        }
        // The message includes the whole page so a failed test shows what was there instead.
        throw new AssertionError("no link " + id + " in " + html);
    }

    /** Taps a link to this address, which the page loads unless its WebViewClient takes it. */
    void tapLink(String target) {
        // When the client returns true, the app has handled the address itself, for example a
        // mailto: or tel: link, and nothing is fetched.
        if (!client().shouldOverrideUrlLoading(webView, target)) {
            open(target, null);
        }
        RunningApp.idle();
    }

    private String resolve(String target) {
        return target.startsWith("/") ? Uri.parse(url).buildUpon().encodedPath(target.replaceAll("\\?.*", ""))
                .encodedQuery(target.contains("?") ? target.substring(target.indexOf('?') + 1) : null).build().toString() : target;
    }

    private WebViewClient client() {
        // Without a client set, a plain WebViewClient stands in, so links and redirects load and
        // the page callbacks do nothing.
        return getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
    }

    private void open(String target, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            // Redirects are handled by hand so the client is asked about each Location, as a
            // WebView would ask.
            connection.setInstanceFollowRedirects(false);
            // A non-null form makes the request a urlencoded POST; a null form leaves it a GET.
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // A status of 400 or more has its body in the error stream. That stream is null when
            // there is no body, for example a 500 sent with no length, and then the text is empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // For a 3xx status, the current page, URL and fields stay unchanged. Each Location is
            // fetched as a GET through a recursive call unless the client takes it.
            if (status / 100 == 3) {
                String location = connection.getHeaderField("Location");
                if (!client().shouldOverrideUrlLoading(webView, location)) {
                    open(location, null);
                }
                return;
            }
            // The state is replaced before the callbacks, so a client or test that reads the page
            // sees the new one.
            url = target;
            html = text;
            // Fields from the earlier page are dropped, so a submit posts only what this page
            // declares.
            fields.clear();
            Matcher input = INPUT.matcher(text);
            while (input.find()) {
                fields.put(input.group(2), input.group(3));
            }
            client().onPageStarted(webView, target, null);
            // An error page is still stored and still finishes. The client gets the status, reason
            // and body as a text/plain response between onPageStarted and onPageFinished.
            if (status >= 400) {
                client().onReceivedHttpError(webView, request(target), new WebResourceResponse("text/plain", "utf-8", status,
                        connection.getResponseMessage(), new HashMap<>(), new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
            }
            client().onPageFinished(webView, target);
        } catch (IOException e) {
            // Any I/O failure fails the test at once.
            throw new AssertionError(e);
        }
    }

    private static WebResourceRequest request(String target) {
        // Describes the failed page as a main-frame GET that is not a redirect and has no gesture
        // or headers, even when the page was reached through a redirect or a POST.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(target);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }
}
