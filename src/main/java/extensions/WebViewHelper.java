package extensions;

import android.webkit.WebView;

/**
 * Loads HTML into a WebView with a stylesheet, either an asset file or inline CSS text.
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    /** The stylesheet is the asset of that name, e.g. "checkbox_text_styles.css". */
    public static void loadStyledHtml(WebView webView, String stylesheetAsset, String html) {
        String page = "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"" + stylesheetAsset + "\"/></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null);
    }

    /** The css argument is the style text itself. */
    public static void loadHtml(WebView webView, String css, String html) {
        String page = "<html><head><style>" + css + "</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
