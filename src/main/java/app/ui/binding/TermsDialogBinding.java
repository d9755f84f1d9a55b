/*
 * Holds the views of the terms dialog layout: a title, two buttons and a WebView inside a
 * FrameLayout root. bind looks up the four required children in order, recording each ID so that a
 * missing child is named in the exception, and casts the root only after every lookup succeeds.
 * inflate parses the layout, attaches it to the parent if asked, and returns the result of bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class TermsDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Bound from termsLeftButton; rightButton, titleText and webView likewise come from
     * termsRightButton, termsTitle and termsWebView.
     */
    public final TextView leftButton;
    public final TextView rightButton;
    public final TextView titleText;
    public final WebView webView;
    
    private TermsDialogBinding(final FrameLayout rootView, final TextView leftButton, final TextView rightButton, final TextView titleText, final WebView webView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.webView = webView;
    }
    
    public static TermsDialogBinding bind(final View view) {
        // n follows the current lookup, so if termsWebView is missing, for example, the exception
        // names R.id.termsWebView.
        int n = R.id.termsLeftButton;
        final TextView textView = ViewBindings.findChildViewById(view, R.id.termsLeftButton);
        if (textView != null) {
            n = R.id.termsRightButton;
            final TextView textView2 = ViewBindings.findChildViewById(view, R.id.termsRightButton);
            if (textView2 != null) {
                n = R.id.termsTitle;
                final TextView textView3 = ViewBindings.findChildViewById(view, R.id.termsTitle);
                if (textView3 != null) {
                    n = R.id.termsWebView;
                    final WebView webView = ViewBindings.findChildViewById(view, R.id.termsWebView);
                    if (webView != null) {
                        // A root that is not a FrameLayout throws ClassCastException here, after
                        // all four children are found.
                        return new TermsDialogBinding((FrameLayout)view, textView, textView2, textView3, webView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static TermsDialogBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The parent supplies layout params only; the view is added to it below when b is true.
        final View inflate = layoutInflater.inflate(R.layout.view_terms_dialog, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
