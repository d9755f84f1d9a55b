/*
 * Binds the view_receipts_overview layout: a RecyclerView, a back button, and a group of
 * empty-state views made of a WebView, two images, a bubble text and a title. inflate creates the
 * layout and hands it to bind, which requires all seven child ids before constructing the binding.
 * Every field is final and non-null, so each view is present in any returned binding, whatever is
 * visible at a given time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as WebView, so the view with id receiptEmptyStateDescription must be a WebView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView emptyStateDescription;

  @NonNull
  public final ImageView emptyBubble;

  @NonNull
  public final TextView emptyBubbleText;

  @NonNull
  public final ImageView emptyMale;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RecyclerView receiptsList;

  @NonNull
  public final ImageView backButton;

  private ReceiptsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView emptyStateDescription, @NonNull ImageView emptyBubble,
      @NonNull TextView emptyBubbleText, @NonNull ImageView emptyMale,
      @NonNull TextView emptyTitle, @NonNull RecyclerView receiptsList,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyBubble = emptyBubble;
    this.emptyBubbleText = emptyBubbleText;
    this.emptyMale = emptyMale;
    this.emptyTitle = emptyTitle;
    this.receiptsList = receiptsList;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ReceiptsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView is called on
    // it, so it must be non-null.
    View root = inflater.inflate(R.layout.view_receipts_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ReceiptsOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first null breaks out with id naming it. Example: a
      // missing receiptsList leaves id at R.id.receiptsList after five successful lookups, and the
      // back button is never searched.
      id = R.id.receiptEmptyStateDescription;
      WebView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.receiptsEmptyBubble;
      ImageView emptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (emptyBubble == null) {
        break missingId;
      }

      id = R.id.receiptsEmptyBubbleText;
      TextView emptyBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBubbleText == null) {
        break missingId;
      }

      id = R.id.receiptsEmptyMale;
      ImageView emptyMale = ViewBindings.findChildViewById(rootView, id);
      if (emptyMale == null) {
        break missingId;
      }

      id = R.id.receiptsEmptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.receiptsList;
      RecyclerView receiptsList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsList == null) {
        break missingId;
      }

      id = R.id.receiptsOverviewBackButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must also be a ConstraintLayout
      // for this cast to work.
      return new ReceiptsOverviewBinding((ConstraintLayout) rootView, emptyStateDescription,
          emptyBubble, emptyBubbleText, emptyMale, emptyTitle, receiptsList, backButton);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
