package dk.daldevia.normal.customviews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ui.ViewUtilsKt;

public final class LinkWebViewClient extends WebViewClient {
  final Function0 onClick;
  final WebViewText webView;
  final Function0 onLoadFinished;

  LinkWebViewClient(Function0 onClick, WebViewText webView, Function0 onLoadFinished) {
    super();
    this.onClick = onClick;
    this.webView = webView;
    this.onLoadFinished = onLoadFinished;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The match is case-sensitive, so the scheme must appear exactly as written.
    if (StringsKt.startsWith(url, "clickable-span://", false)) {
      onClick.invoke();
      return true;
    }

    ViewUtilsKt.openInBrowser(webView.getContext(), url);

    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    onLoadFinished.invoke();
  }
}
