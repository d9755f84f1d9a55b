/*
 * Binds an already inflated receipt header holding an image, the date, order id and store, a label
 * and value pair, and two dividers. bind checks the eight ids in order, reports the first missing
 * one by its resource name, and returns a binding whose field names may differ from the ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView receiptDate;

  @NonNull
  public final TextView receiptOrderId;

  @NonNull
  public final TextView receiptStore;

  /**
   * headerLabel and headerValue come from the ids textView4 and textview5. These differ in letter
   * case and are distinct resources, so the spelling must match the layout exactly.
   */
  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headerValue;

  /**
   * dividerTop and dividerBottom come from view4 and view5 and are typed View, so a view of any
   * kind with those ids is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private ReceiptHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView receiptDate, @NonNull TextView receiptOrderId,
      @NonNull TextView receiptStore, @NonNull TextView headerLabel, @NonNull TextView headerValue,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.image = image;
    this.receiptDate = receiptDate;
    this.receiptOrderId = receiptOrderId;
    this.receiptStore = receiptStore;
    this.headerLabel = headerLabel;
    this.headerValue = headerValue;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.receiptDate;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      id = R.id.receiptOrderId;
      TextView receiptOrderId = ViewBindings.findChildViewById(rootView, id);
      if (receiptOrderId == null) {
        break missingId;
      }

      id = R.id.receiptStore;
      TextView receiptStore = ViewBindings.findChildViewById(rootView, id);
      if (receiptStore == null) {
        break missingId;
      }

      // Reaching this break means the first four lookups succeeded, so an exception naming
      // textView4 confirms that imageView3, receiptDate, receiptOrderId and receiptStore were all
      // found.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Arguments go in constructor order. Swapping view4 and view5 here would still compile but
      // would exchange the two dividers, since both are plain View.
      return new ReceiptHeaderBinding((ConstraintLayout) rootView, image, receiptDate,
          receiptOrderId, receiptStore, textView4, textview5, view4, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
