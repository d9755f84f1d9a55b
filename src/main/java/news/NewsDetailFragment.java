/*
 * Shows one news item, held as a NewsPretty through an ArgumentDelegate. The one-argument
 * constructor writes the item, and every getNewsPretty() call reads it back. onViewCreated creates
 * the presenter, which marks the item opened, and records the screen for analytics. It then sets
 * transition names, fills the image, title, date, HTML body and link, and wires the back and link
 * clicks. super.onViewCreated runs last.
 */
package news;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.NewsDetailBinding;

import app.delegates.ArgumentDelegate;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.model.NewsPretty;

import ui.ViewUtilsKt;
import extensions.ImageLoader;
import app.util.ViewUtils;
import extensions.WebViewHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.bluelinelabs.conductor.Router;

import ui.BaseFragment;

public final class NewsDetailFragment extends BaseFragment {
    /**
     * Slot 0 holds the property reference for newsPretty. It is the key that getNewsPretty and
     * setNewsPretty both pass to the delegate.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(NewsDetailFragment.class, "newsPretty", "getNewsPretty()Ldk/daldevia/normal/model/NewsPretty;", 0))};
    /**
     * Stores the news item, which is written in the constructor and read on every access.
     */
    private final ArgumentDelegate newsPrettyDelegate = new ArgumentDelegate();

    public NewsDetailFragment() {
        super(NewsDetailInflater.instance);
    }

    private final NewsPretty getNewsPretty() {
        // The value is fetched from the delegate again on each call, so onViewCreated reads it
        // many times.
        return (NewsPretty) this.newsPrettyDelegate.readArgument(this, propertyDelegates[0]);
    }

    private static final void onBackClick(NewsDetailFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Router navigator = fragment.getRouter();
        // getRouter() may return null; the back click is handled only when it gives a value.
        if (navigator != null) {
            // Conductor removes this fragment's controller from the router's back stack.
            navigator.popController(fragment);
        }
    }

    private static final void onShareClick(NewsDetailFragment fragment, Activity activity, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The analytics event is sent before the browser opens and carries only the item's title.
        AnalyticsExtensionsKt.trackEvent(new dk.daldevia.normal.managers.AnalyticsEvent.NewsLinkOpened(fragment.getNewsPretty().getTitle()));
        ViewUtilsKt.openInBrowser(activity, fragment.getNewsPretty().getLink());
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Building NewsDetailViewModel starts the opened request in its constructor, so each
        // onViewCreated call sends one request.
        setPresenter(new NewsDetailViewModel(getNewsPretty()));
        AnalyticsExtensionsKt.trackScreen(new dk.daldevia.normal.managers.AppScreen.NewsTitle(getNewsPretty().getTitle()));
        ((NewsDetailBinding) getBinding()).newsDetailImage.setTransitionName(String.valueOf(getNewsPretty().getId()));
        ((NewsDetailBinding) getBinding()).newsDetailTitle.setTransitionName(getNewsPretty().getTitle());
        ((NewsDetailBinding) getBinding()).newsDetailPublishedDate.setTransitionName(getNewsPretty().getLocalActivationDate(activity));
        // The transition names above come from the item itself: an id of 42 gives "42", and the
        // title and localized date are used as they are.
        ImageView imageView = ((NewsDetailBinding) getBinding()).newsDetailImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "newsDetailImage");
        // the last two arguments are the default-parameter mask and marker
        ImageLoader.loadImage(imageView, getNewsPretty().getImage().getImage(), false, null, null, 14, null);
        ((NewsDetailBinding) getBinding()).newsDetailTitle.setText(getNewsPretty().getTitle());
        ((NewsDetailBinding) getBinding()).newsDetailPublishedDate.setText(activity.getString(dk.daldevia.normal.R.string.news_activiated_date) + " " + getNewsPretty().getLocalActivationDate(activity));
        WebView webView = ((NewsDetailBinding) getBinding()).newsDetailBody;
        Intrinsics.checkNotNullExpressionValue(webView, "newsDetailBody");
        // The CSS rules go in with the body HTML, so every paragraph uses the same text and
        // padding settings.
        WebViewHelper.loadHtml(webView, "p {text-size:16pt;font-color:#000000;line-height:1.4} body {padding:8 21 0 21; margin:0;}", getNewsPretty().getNewsBody());
        TextView textView = ((NewsDetailBinding) getBinding()).newsLink;
        Intrinsics.checkNotNullExpressionValue(textView, "newsLink");
        // Shows the link only when it is non-null and non-empty. For example, "" gives false and
        // the view stays hidden. Its click listener is attached below either way.
        ViewUtils.setVisible$default(textView, !(getNewsPretty().getLink() == null || getNewsPretty().getLink().length() == 0), false, 2, null);
        ((NewsDetailBinding) getBinding()).newsDetailBackButton.setOnClickListener(v -> onBackClick(this, v));
        ((NewsDetailBinding) getBinding()).newsLink.setOnClickListener(v -> onShareClick(this, activity, v));
        // The base call comes after every view is filled and every listener is set.
        super.onViewCreated(view, activity);
    }

    private final void setNewsPretty(NewsPretty newsPretty) {
        this.newsPrettyDelegate.writeArgument(this, propertyDelegates[0], newsPretty);
    }

    /**
     * this() sets up the inflater and the delegate first. Then a null item is rejected, and the
     * item is written so that onViewCreated can read it.
     */
    public NewsDetailFragment(NewsPretty newsPretty) {
        this();
        Intrinsics.checkNotNullParameter(newsPretty, "newsPretty");
        setNewsPretty(newsPretty);
    }
}
