/*
 * Binds one language selection row: a ConstraintLayout holding a flag image and a name text, so
 * callers can set both without looking them up. bind finds the flag first, then the name, and
 * throws NullPointerException naming the first id it could not find. There is no inflate step
 * here, so the row must already be inflated before bind is called.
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

public final class LanguageSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView name;

  private LanguageSelectionItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView flagImage, @NonNull TextView name) {
    this.rootLayout = rootLayout;
    this.flagImage = flagImage;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LanguageSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.languageSelectionFlagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.languageSelectionName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type throws
      // ClassCastException at this point rather than the missing-view exception.
      return new LanguageSelectionItemBinding((ConstraintLayout) rootView, flagImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
