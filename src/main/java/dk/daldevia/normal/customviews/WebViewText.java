/*
 * A WebView for showing short styled HTML text instead of browsing: overscroll and scrollbars are
 * off, and JavaScript and default caching are turned on except in the layout editor. loadHtml
 * installs a new LinkWebViewClient for each load, loads the text with a stylesheet and sets the
 * background color. loadClickableSpan wraps one range of plain text in a clickable-span link, so a
 * tap on it runs onClick. loadHtmlWithDefaults fills any argument whose mask bit is set with a
 * default and then calls loadHtml.
 */
package dk.daldevia.normal.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import extensions.WebViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class WebViewText extends WebView implements KoinComponent {
  public WebViewText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WebViewText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOverScrollMode(OVER_SCROLL_NEVER);
    setHorizontalScrollBarEnabled(false);
    setVerticalScrollBarEnabled(false);

    if (!isInEditMode()) {
      getSettings().setJavaScriptEnabled(true);
      getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    setScrollContainer(false);
  }

  public final void loadClickableSpan(
    String text,
    String stylesheetName,
    int start,
    int end,
    Function0 onClick
  ) {
    String substring = text.substring(start, end);
    String htmlText = StringsKt.replaceRange(text, start, end,
      "<a href=\"clickable-span://click\">"
        + substring
        + "</a>")
      .toString();

    // Mask 12 is 4 + 8, so the background becomes 0 and onLoadFinished does nothing; the
    // stylesheet and onClick pass through as given.
    loadHtmlWithDefaults(this, htmlText, stylesheetName, 0, null, onClick, 12, null);
  }

  // Each bit set in mask replaces the matching argument with its default value
  public static void loadHtmlWithDefaults(
    WebViewText webViewText,
    String text,
    String stylesheetName,
    int backgroundColor,
    Function0 onLoadFinished,
    Function0 onClick,
    int mask,
    Object marker
  ) {
    // Bit 1 and marker are never read; the text is always used as passed.
    if ((mask & 2) != 0) {
      stylesheetName = "checkbox_text_styles.css";
    }

    if ((mask & 4) != 0) {
      backgroundColor = 0;
    }

    if ((mask & 8) != 0) {
      onLoadFinished = NoOpLoadCallback.INSTANCE;
    }

    if ((mask & 16) != 0) {
      onClick = NoOpClickCallback.INSTANCE;
    }

    webViewText.loadHtml(text, stylesheetName, backgroundColor, onLoadFinished, onClick);
  }

  public final void loadHtml(
    String text,
    String stylesheetName,
    int backgroundColor,
    Function0 onLoadFinished,
    Function0 onClick
  ) {
    // Each call replaces the previous client, so callbacks from an earlier load stop firing.
    setWebViewClient(new LinkWebViewClient(onClick, this, onLoadFinished));

    WebViewHelper.loadStyledHtml(this, stylesheetName, text);
    setBackgroundColor(backgroundColor);
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }
}
