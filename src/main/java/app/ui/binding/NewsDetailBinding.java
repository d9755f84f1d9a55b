/*
 * Binds the news-detail layout, exposing the back control, header image, title, publish date, link
 * text, the WebView body and two gradient images as typed fields. inflate builds the tree and
 * passes the root to bind. bind looks up each child by ID in declaration order and throws a
 * NullPointerException naming the first one that is missing. No content is loaded here; the
 * WebView and text views are returned as inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class NewsDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView newsDetailBackButton;

  /**
   * Because this is a WebView, content is set by the caller, for example with loadData or loadUrl.
   * This class configures no settings on it.
   */
  public final WebView newsDetailBody;

  public final ImageView newsDetailImage;

  public final TextView newsDetailPublishedDate;

  public final TextView newsDetailTitle;

  public final TextView newsLink;

  /**
   * Found by the ID view rather than by a matching name, so renaming it in the layout means
   * updating the lookup in bind.
   */
  public final ImageView topGradientView;

  /**
   * Found by the ID view2; as with topGradientView, the field name and the layout ID differ.
   */
  public final ImageView bottomGradientView;

  /**
   * The constructor is private, and bind is the only way to build an instance, so every field is
   * non-null once constructed.
   */
  private NewsDetailBinding(ConstraintLayout rootView, ImageView newsDetailBackButton,
      WebView newsDetailBody, ImageView newsDetailImage, TextView newsDetailPublishedDate,
      TextView newsDetailTitle, TextView newsLink, ImageView topGradientView,
      ImageView bottomGradientView) {
    this.rootView = rootView;
    this.newsDetailBackButton = newsDetailBackButton;
    this.newsDetailBody = newsDetailBody;
    this.newsDetailImage = newsDetailImage;
    this.newsDetailPublishedDate = newsDetailPublishedDate;
    this.newsDetailTitle = newsDetailTitle;
    this.newsLink = newsLink;
    this.topGradientView = topGradientView;
    this.bottomGradientView = bottomGradientView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every required child is located before the root cast. The first missing ID ends the method
   * with a NullPointerException, so nothing is partly bound.
   */
  public static NewsDetailBinding bind(View rootView) {
    final int idNewsDetailBackButton = R.id.newsDetailBackButton;
    @Nullable
    final ImageView newsDetailBackButton = ViewBindings.findChildViewById(rootView, idNewsDetailBackButton);
    if (newsDetailBackButton == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsDetailBackButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsDetailBody = R.id.newsDetailBody;
    @Nullable
    final WebView newsDetailBody = ViewBindings.findChildViewById(rootView, idNewsDetailBody);
    if (newsDetailBody == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsDetailBody);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsDetailImage = R.id.newsDetailImage;
    @Nullable
    final ImageView newsDetailImage = ViewBindings.findChildViewById(rootView, idNewsDetailImage);
    if (newsDetailImage == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsDetailImage);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsDetailPublishedDate = R.id.newsDetailPublishedDate;
    @Nullable
    final TextView newsDetailPublishedDate = ViewBindings.findChildViewById(rootView, idNewsDetailPublishedDate);
    if (newsDetailPublishedDate == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsDetailPublishedDate);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsDetailTitle = R.id.newsDetailTitle;
    @Nullable
    final TextView newsDetailTitle = ViewBindings.findChildViewById(rootView, idNewsDetailTitle);
    if (newsDetailTitle == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsDetailTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idNewsLink = R.id.newsLink;
    @Nullable
    final TextView newsLink = ViewBindings.findChildViewById(rootView, idNewsLink);
    if (newsLink == null) {
      String resourceName = rootView.getResources().getResourceName(idNewsLink);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The generic ID view is resolved under this root only, so another layout using the same ID
    // does not clash with it here.
    final int idTopGradientView = R.id.view;
    @Nullable
    final ImageView topGradientView = ViewBindings.findChildViewById(rootView, idTopGradientView);
    if (topGradientView == null) {
      String resourceName = rootView.getResources().getResourceName(idTopGradientView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idBottomGradientView = R.id.view2;
    @Nullable
    final ImageView bottomGradientView = ViewBindings.findChildViewById(rootView, idBottomGradientView);
    if (bottomGradientView == null) {
      String resourceName = rootView.getResources().getResourceName(idBottomGradientView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
    // children have been found.
    return new NewsDetailBinding((ConstraintLayout) rootView, newsDetailBackButton, newsDetailBody, newsDetailImage, newsDetailPublishedDate, newsDetailTitle, newsLink, topGradientView, bottomGradientView);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind needs. A non-null
    // parent still provides the layout params for that root.
    View rootView = inflater.inflate(R.layout.view_news_detail, parent, false);

    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
