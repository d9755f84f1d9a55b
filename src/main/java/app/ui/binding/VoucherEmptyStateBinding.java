/*
 * Binds the voucher empty-state layout: a ViewStub, eight ImageViews found by numbered IDs, a
 * title, and several more images and a text view. There is no inflate; callers such as
 * VoucherListBinding find this layout's root inside their own tree and pass it to bind. bind
 * resolves each child by ID in order and throws a NullPointerException naming the first missing
 * one. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class VoucherEmptyStateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a ViewStub, so the content it stands for is not in the tree until a caller inflates
   * the stub. This class never inflates it.
   */
  public final ViewStub anchorMan;

  /**
   * Field names here differ from the layout IDs: this one is found by imageView10. The other
   * numbered image fields follow the same pattern, and the IDs used are imageView6 and imageView8
   * through imageView14.
   */
  public final ImageView imageTen;

  public final ImageView imageEleven;

  public final ImageView imageTwelve;

  public final ImageView imageThirteen;

  public final ImageView imageFourteen;

  public final ImageView imageSix;

  public final ImageView imageEight;

  public final ImageView imageNine;

  public final TextView title;

  /**
   * This view is distinct from the voucherListBack view of VoucherListBinding. When this state is
   * bound through that class, both views exist at once under its root.
   */
  public final ImageView voucherListEmptyBack;

  public final ImageView vouchersEmptyBubble;

  /**
   * This is the only TextView besides title, and this class sets no text on it.
   */
  public final TextView vouchersEmptyBubbleText;

  public final ImageView vouchersEmptyMan;

  public final ImageView vouchersEmptyTopBubble;

  /**
   * The constructor is private, so only bind creates instances, and every one of the fifteen view
   * fields is non-null and found under the same root.
   */
  private VoucherEmptyStateBinding(ConstraintLayout rootView, ViewStub anchorMan,
      ImageView imageTen, ImageView imageEleven, ImageView imageTwelve, ImageView imageThirteen,
      ImageView imageFourteen, ImageView imageSix, ImageView imageEight, ImageView imageNine,
      TextView title, ImageView voucherListEmptyBack, ImageView vouchersEmptyBubble,
      TextView vouchersEmptyBubbleText, ImageView vouchersEmptyMan,
      ImageView vouchersEmptyTopBubble) {
    this.rootView = rootView;
    this.anchorMan = anchorMan;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
    this.imageSix = imageSix;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.title = title;
    this.voucherListEmptyBack = voucherListEmptyBack;
    this.vouchersEmptyBubble = vouchersEmptyBubble;
    this.vouchersEmptyBubbleText = vouchersEmptyBubbleText;
    this.vouchersEmptyMan = vouchersEmptyMan;
    this.vouchersEmptyTopBubble = vouchersEmptyTopBubble;
  }

  /**
   * Returns the view passed to bind, which VoucherListBinding also resolves as its
   * voucherEmptyState child. The two bindings share those view objects rather than copying them.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, starting with the ViewStub and then the images with IDs 10 to 14
   * before 6, 8 and 9. When several views are missing, the message names only the first in that
   * order, for example anchorMan.
   */
  public static VoucherEmptyStateBinding bind(View rootView) {
    // bind must run while the stub is still in the hierarchy. Inflating a ViewStub removes it from
    // its parent, after which this lookup no longer finds a ViewStub.
    final int idAnchorMan = R.id.anchorMan;
    @Nullable
    final ViewStub anchorMan = ViewBindings.findChildViewById(rootView, idAnchorMan);
    if (anchorMan == null) {
      String resourceName = rootView.getResources().getResourceName(idAnchorMan);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageTen = R.id.imageView10;
    @Nullable
    final ImageView imageTen = ViewBindings.findChildViewById(rootView, idImageTen);
    if (imageTen == null) {
      String resourceName = rootView.getResources().getResourceName(idImageTen);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageEleven = R.id.imageView11;
    @Nullable
    final ImageView imageEleven = ViewBindings.findChildViewById(rootView, idImageEleven);
    if (imageEleven == null) {
      String resourceName = rootView.getResources().getResourceName(idImageEleven);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageTwelve = R.id.imageView12;
    @Nullable
    final ImageView imageTwelve = ViewBindings.findChildViewById(rootView, idImageTwelve);
    if (imageTwelve == null) {
      String resourceName = rootView.getResources().getResourceName(idImageTwelve);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageThirteen = R.id.imageView13;
    @Nullable
    final ImageView imageThirteen = ViewBindings.findChildViewById(rootView, idImageThirteen);
    if (imageThirteen == null) {
      String resourceName = rootView.getResources().getResourceName(idImageThirteen);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageFourteen = R.id.imageView14;
    @Nullable
    final ImageView imageFourteen = ViewBindings.findChildViewById(rootView, idImageFourteen);
    if (imageFourteen == null) {
      String resourceName = rootView.getResources().getResourceName(idImageFourteen);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // imageSix is located after imageFourteen, so if both are missing, the error names
    // imageView14.
    final int idImageSix = R.id.imageView6;
    @Nullable
    final ImageView imageSix = ViewBindings.findChildViewById(rootView, idImageSix);
    if (imageSix == null) {
      String resourceName = rootView.getResources().getResourceName(idImageSix);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageEight = R.id.imageView8;
    @Nullable
    final ImageView imageEight = ViewBindings.findChildViewById(rootView, idImageEight);
    if (imageEight == null) {
      String resourceName = rootView.getResources().getResourceName(idImageEight);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idImageNine = R.id.imageView9;
    @Nullable
    final ImageView imageNine = ViewBindings.findChildViewById(rootView, idImageNine);
    if (imageNine == null) {
      String resourceName = rootView.getResources().getResourceName(idImageNine);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idTitle = R.id.title;
    @Nullable
    final TextView title = ViewBindings.findChildViewById(rootView, idTitle);
    if (title == null) {
      String resourceName = rootView.getResources().getResourceName(idTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // From here on, the field names match their layout IDs, unlike the numbered images above.
    final int idVoucherListEmptyBack = R.id.voucherListEmptyBack;
    @Nullable
    final ImageView voucherListEmptyBack = ViewBindings.findChildViewById(rootView, idVoucherListEmptyBack);
    if (voucherListEmptyBack == null) {
      String resourceName = rootView.getResources().getResourceName(idVoucherListEmptyBack);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVouchersEmptyBubble = R.id.vouchersEmptyBubble;
    @Nullable
    final ImageView vouchersEmptyBubble = ViewBindings.findChildViewById(rootView, idVouchersEmptyBubble);
    if (vouchersEmptyBubble == null) {
      String resourceName = rootView.getResources().getResourceName(idVouchersEmptyBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVouchersEmptyBubbleText = R.id.vouchersEmptyBubbleText;
    @Nullable
    final TextView vouchersEmptyBubbleText = ViewBindings.findChildViewById(rootView, idVouchersEmptyBubbleText);
    if (vouchersEmptyBubbleText == null) {
      String resourceName = rootView.getResources().getResourceName(idVouchersEmptyBubbleText);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVouchersEmptyMan = R.id.vouchersEmptyMan;
    @Nullable
    final ImageView vouchersEmptyMan = ViewBindings.findChildViewById(rootView, idVouchersEmptyMan);
    if (vouchersEmptyMan == null) {
      String resourceName = rootView.getResources().getResourceName(idVouchersEmptyMan);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final int idVouchersEmptyTopBubble = R.id.vouchersEmptyTopBubble;
    @Nullable
    final ImageView vouchersEmptyTopBubble = ViewBindings.findChildViewById(rootView, idVouchersEmptyTopBubble);
    if (vouchersEmptyTopBubble == null) {
      String resourceName = rootView.getResources().getResourceName(idVouchersEmptyTopBubble);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The ConstraintLayout cast runs last, after all fifteen children are found, so a wrong root
    // type shows as ClassCastException only when every ID has resolved.
    return new VoucherEmptyStateBinding((ConstraintLayout) rootView, anchorMan, imageTen, imageEleven, imageTwelve, imageThirteen, imageFourteen, imageSix, imageEight, imageNine, title, voucherListEmptyBack, vouchersEmptyBubble, vouchersEmptyBubbleText, vouchersEmptyMan, vouchersEmptyTopBubble);
  }
}
