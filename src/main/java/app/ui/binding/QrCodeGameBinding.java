/*
 * Binds the view_qr_code_game layout, whose ConstraintLayout root holds image, text, button and
 * TextureView children. inflate builds the layout detached, adds it to parent only on request, and
 * passes the root to bind. bind looks up eight children by ID in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. It also uses the root
 * itself as the content layout. The constructor stores everything in final fields, so the binding
 * never changes after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class QrCodeGameBinding implements ViewBinding {
  /**
   * Same reference as contentLayout; both come from rootView.
   */
  private final ConstraintLayout root;

  public final ImageView backgroundImage;

  /**
   * Not found by ID: this is the root view itself, reached under a second field name.
   */
  public final ConstraintLayout contentLayout;

  /**
   * If the view with the preview ID has another type, the assignment in bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  public final TextureView preview;

  public final ImageView qrBackground;

  public final ImageView qrCodeGameBackButton;

  public final Button qrCodeStartGameButton;

  public final TextView qrGameDescription;

  public final TextView qrGameTitle;

  public final View qrcodeBlurredFrame;

  /**
   * The parameter qrcode is stored in the field contentLayout, so callers see only the field name.
   */
  private QrCodeGameBinding(ConstraintLayout root, ImageView backgroundImage,
      TextureView preview, ImageView qrBackground, ImageView qrCodeGameBackButton,
      Button qrCodeStartGameButton, TextView qrGameDescription, TextView qrGameTitle,
      ConstraintLayout qrcode, View qrcodeBlurredFrame) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.preview = preview;
    this.qrBackground = qrBackground;
    this.qrCodeGameBackButton = qrCodeGameBackButton;
    this.qrCodeStartGameButton = qrCodeStartGameButton;
    this.qrGameDescription = qrGameDescription;
    this.qrGameTitle = qrGameTitle;
    // Filled from the qrcode argument, which bind sets to rootView, so this always equals root.
    this.contentLayout = qrcode;
    this.qrcodeBlurredFrame = qrcodeBlurredFrame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup either returns a view or throws, so the constructor never receives null.
   */
  public static QrCodeGameBinding bind(View rootView) {
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
    if (backgroundImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.backgroundImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextureView preview = ViewBindings.findChildViewById(rootView, R.id.preview);
    if (preview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.preview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView qrBackground = ViewBindings.findChildViewById(rootView, R.id.qrBackground);
    if (qrBackground == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrBackground);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView qrCodeGameBackButton = ViewBindings.findChildViewById(rootView, R.id.qrCodeGameBackButton);
    if (qrCodeGameBackButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrCodeGameBackButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button qrCodeStartGameButton = ViewBindings.findChildViewById(rootView, R.id.qrCodeStartGameButton);
    if (qrCodeStartGameButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrCodeStartGameButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView qrGameDescription = ViewBindings.findChildViewById(rootView, R.id.qrGameDescription);
    if (qrGameDescription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrGameDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView qrGameTitle = ViewBindings.findChildViewById(rootView, R.id.qrGameTitle);
    if (qrGameTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrGameTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes partway through the lookups. A root of another type throws ClassCastException
    // here, so the qrcodeBlurredFrame check below is never reached in that case.
    ConstraintLayout qrcode = (ConstraintLayout) rootView;

    // Typed as plain View, so any view class with this ID satisfies the lookup.
    View qrcodeBlurredFrame = ViewBindings.findChildViewById(rootView, R.id.qrcodeBlurredFrame);
    if (qrcodeBlurredFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.qrcodeBlurredFrame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new QrCodeGameBinding((ConstraintLayout) rootView, backgroundImage, preview,
        qrBackground, qrCodeGameBackButton, qrCodeStartGameButton, qrGameDescription, qrGameTitle,
        qrcode, qrcodeBlurredFrame);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout root, which bind needs,
   * rather than parent.
   */
  public static QrCodeGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qr_code_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
