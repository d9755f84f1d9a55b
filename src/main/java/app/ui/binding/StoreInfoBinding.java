/*
 * Binds the store-info layout to typed fields: text views for title, city, street, phone and
 * email, a close image, a RecyclerView and four further text views. inflate loads
 * R.layout.view_store_info and passes the root to bind. bind looks up all eleven children below a
 * ConstraintLayout root in a fixed order and throws a NullPointerException naming the first one
 * absent. The binding then holds the root and those eleven views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.daldevia.normal.R;

public final class StoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes eleven child views positionally, and nine of them are TextView. An
   * argument swap in the call from bind would still compile but attach text fields to the wrong
   * views.
   */
  private StoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ImageView close, @NonNull TextView email, @NonNull TextView phone,
      @NonNull TextView street, @NonNull TextView title, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView21, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.city = city;
    this.close = close;
    this.email = email;
    this.phone = phone;
    this.street = street;
    this.title = title;
    this.recyclerView = recyclerView;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can still supply layout parameters, then added
    // only when attachToParent is true. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Every lookup is required, and the first null ends the block with id still set. For example,
    // if storeInfoPhone is absent after city, close and email were found, the message names
    // storeInfoPhone.
    missingId: {
      id = R.id.storeInfoCity;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.storeInfoClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.storeInfoEmail;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.storeInfoPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.storeInfoStreet;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.storeInfoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      id = R.id.storeRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eleven children have been found.
      return new StoreInfoBinding((ConstraintLayout) rootView, city, close, email, phone, street,
          title, recyclerView, textView21, textView24, textView25, textView27);
    }
    // getResourceName renders the id in package:type/entry form, so the message shows the id's
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
