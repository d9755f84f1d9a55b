/*
 * Wraps a layout whose root is a single TextView. bind does no child lookup, checks rootView for
 * null itself, and exposes the same view as both getRoot and text. A root that is not a TextView
 * throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text;

  private TextOnlyBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextOnlyBinding((TextView) rootView, (TextView) rootView);
  }
}
