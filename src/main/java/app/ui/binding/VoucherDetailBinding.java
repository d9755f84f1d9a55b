/*
 * Wraps the voucher detail layout, whose root is a LinearLayout rather than a ConstraintLayout. It
 * gives typed access to the child views and to a nested binding for the overlay. inflate creates
 * the view from view_voucher_detail and passes it to bind, which looks up each id in order. For
 * the overlay, bind finds the view, hands it to VoucherDetailOverlayBinding.bind and keeps the
 * resulting binding. bind throws NullPointerException naming the first id it could not find, so
 * callers get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class VoucherDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so callers need no cast; bind performs the
   * only cast from View.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View colorBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView closeButton;

  /**
   * overlay holds a VoucherDetailOverlayBinding built over the view with id voucherDetailOverlay,
   * not the view itself.
   */
  @NonNull
  public final VoucherDetailOverlayBinding overlay;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final TextView stampText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final View validDivider;

  @NonNull
  public final TextView validInformation;

  private VoucherDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull View colorBackground, @NonNull TextView description,
      @NonNull ImageView closeButton, @NonNull VoucherDetailOverlayBinding overlay,
      @NonNull ImageView stamp, @NonNull TextView stampText, @NonNull ImageView image,
      @NonNull TextView label, @NonNull FrameLayout stateContainer, @NonNull TextView title,
      @NonNull View validDivider, @NonNull TextView validInformation) {
    this.rootLayout = rootLayout;
    this.colorBackground = colorBackground;
    this.description = description;
    this.closeButton = closeButton;
    this.overlay = overlay;
    this.stamp = stamp;
    this.stampText = stampText;
    this.image = image;
    this.label = label;
    this.stateContainer = stateContainer;
    this.title = title;
    this.validDivider = validDivider;
    this.validInformation = validInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root by hand keeps the inflated root as the value passed
    // to bind, whether or not it is attached.
    View root = inflater.inflate(R.layout.view_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from voucherColorBackground through voucherValidInformation. The id reported is
    // the first one absent in this order.
    missingId: {
      id = R.id.voucherColorBackground;
      View colorBackground = ViewBindings.findChildViewById(rootView, id);
      if (colorBackground == null) {
        break missingId;
      }

      id = R.id.voucherDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.voucherDetailClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.voucherDetailOverlay;
      // The overlay is fetched as a plain View because only the nested binding built from it is
      // kept; no field stores the View itself.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The nested bind runs as soon as the overlay is found, before voucherDetailStamp is
      // checked. Any failure inside it therefore surfaces before the later ids here are looked up.
      VoucherDetailOverlayBinding overlayBinding = VoucherDetailOverlayBinding.bind(overlay);

      id = R.id.voucherDetailStamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.voucherDetailStampText;
      TextView stampText = ViewBindings.findChildViewById(rootView, id);
      if (stampText == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.voucherLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.voucherStateContainer;
      FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucherValidDivider;
      View validDivider = ViewBindings.findChildViewById(rootView, id);
      if (validDivider == null) {
        break missingId;
      }

      id = R.id.voucherValidInformation;
      TextView validInformation = ViewBindings.findChildViewById(rootView, id);
      if (validInformation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup and the nested bind have
      // succeeded. A root of another type throws ClassCastException here.
      return new VoucherDetailBinding((LinearLayout) rootView, colorBackground, description,
          closeButton, overlayBinding, stamp, stampText, image, label, stateContainer, title,
          validDivider, validInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
