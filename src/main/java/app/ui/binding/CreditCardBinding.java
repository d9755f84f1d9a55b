/*
 * Gives typed access to a credit-card layout: a delete view, number and type-name texts, and three
 * images. bind is the only factory, so the caller inflates the layout first and passes its root.
 * Every child must be present, or bind throws a NullPointerException carrying the missing resource
 * name.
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

public final class CreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is not a child view but the root ConstraintLayout itself, so it and getRoot() hold
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * delete is typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View delete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView typeLogo;

  @NonNull
  public final TextView typeName;

  private CreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull View delete,
      @NonNull ImageView logo, @NonNull TextView number, @NonNull ImageView typeLogo,
      @NonNull TextView typeName, @NonNull ImageView imageView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.imageView = imageView;
    this.logo = logo;
    this.number = number;
    this.typeLogo = typeLogo;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Six child lookups run in order, and the first absent one breaks out with id still set to it.
    // For example, an absent creditCardTypeLogo is reported even when imageView is absent too.
    missingId: {
      id = R.id.creditCardDelete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.creditCardLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.creditCardTypeLogo;
      ImageView typeLogo = ViewBindings.findChildViewById(rootView, id);
      if (typeLogo == null) {
        break missingId;
      }

      id = R.id.creditCardTypeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast once here for container and again for rootView below. Both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CreditCardBinding((ConstraintLayout) rootView, delete, logo, number, typeLogo,
          typeName, imageView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
