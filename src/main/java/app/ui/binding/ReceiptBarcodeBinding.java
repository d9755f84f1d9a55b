/*
 * Binds the views of an already inflated receipt section showing a barcode image and value, the
 * totals and a VAT list. bind looks up eight children in turn, names the first absent one in a
 * NullPointerException, and builds the binding only when all are present; the root must be a
 * ConstraintLayout. The binding only holds references, so filling the texts, the barcode image or
 * the list is left to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class ReceiptBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeValue;

  /**
   * Typed as plain View, so the lookup accepts any kind of view under the receiptDashLine3 id.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView receiptTotal;

  @NonNull
  public final TextView receiptTotalLabel;

  @NonNull
  public final TextView receiptVatLabel;

  /**
   * The binding attaches no adapter to this list, so whatever code fills it must set one.
   */
  @NonNull
  public final RecyclerView receiptVatRecyclerView;

  @NonNull
  public final View divider;

  private ReceiptBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull TextView barcodeValue, @NonNull View dashLine,
      @NonNull TextView receiptTotal, @NonNull TextView receiptTotalLabel,
      @NonNull TextView receiptVatLabel, @NonNull RecyclerView receiptVatRecyclerView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeValue = barcodeValue;
    this.dashLine = dashLine;
    this.receiptTotal = receiptTotal;
    this.receiptTotalLabel = receiptTotalLabel;
    this.receiptVatLabel = receiptVatLabel;
    this.receiptVatRecyclerView = receiptVatRecyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptBarcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeValue;
      TextView barcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeValue == null) {
        break missingId;
      }

      id = R.id.receiptDashLine3;
      // A child of any type with this id passes, so this step fails only when the view is absent,
      // never because of its type.
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.receiptTotal;
      TextView receiptTotal = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotal == null) {
        break missingId;
      }

      id = R.id.receiptTotalLabel;
      TextView receiptTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalLabel == null) {
        break missingId;
      }

      id = R.id.receiptVatLabel;
      TextView receiptVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptVatLabel == null) {
        break missingId;
      }

      id = R.id.receiptVatRecyclerView;
      // The type is inferred from this assignment, so a view of another type under
      // receiptVatRecyclerView throws ClassCastException here rather than the missing-view
      // message.
      RecyclerView receiptVatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptVatRecyclerView == null) {
        break missingId;
      }

      // The divider field reads from the view6 id. id is updated before each lookup, so an absent
      // view6, for example, yields its resource name in the exception.
      id = R.id.view6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ReceiptBarcodeBinding((ConstraintLayout) rootView, barcodeImage, barcodeValue,
          dashLine, receiptTotal, receiptTotalLabel, receiptVatLabel, receiptVatRecyclerView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
