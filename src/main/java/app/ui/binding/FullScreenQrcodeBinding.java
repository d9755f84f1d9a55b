/*
 * Binds the full-screen scanner layout to a typed field. inflate builds the view tree and passes
 * its root to bind. bind looks up the single ZXingScannerView child and throws a
 * NullPointerException naming the resource if that child is absent. The root must be a
 * ConstraintLayout, or the cast in bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FullScreenQrcodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ZXingScannerView scannerView;

  private FullScreenQrcodeBinding(ConstraintLayout rootView, ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FullScreenQrcodeBinding bind(View rootView) {
    final int idScannerView = R.id.scannerView;
    @Nullable
    final ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, idScannerView);
    if (scannerView == null) {
      String resourceName = rootView.getResources().getResourceName(idScannerView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new FullScreenQrcodeBinding((ConstraintLayout) rootView, scannerView);
  }

  @NonNull
  public static FullScreenQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View rootView = inflater.inflate(R.layout.view_full_screen_qrcode, parent, false);

    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
