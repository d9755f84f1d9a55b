/*
 * A profile row that reads its label, divider visibility and background shape from XML attributes
 * when it is built. The indicator is set from code and shows a count in parentheses.
 */
package dk.daldevia.normal.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.styleable.StyleableIds;
import app.ui.binding.ProfileItemBinding;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

public final class ProfileItem extends ConstraintLayout {
  private final ProfileItemBinding binding;

  public ProfileItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProfileItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    binding = ProfileItemBinding.inflate(LayoutInflater.from(context), this);
    applyAttributes(context, attrs, defStyleAttr);
  }

  public final void setIndicator(int count) {
    // For example, a count of 3 shows as "(3)".
    binding.profileButtonIndicatorText.setText("(" + count + ")");
  }

  private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    Resources.Theme theme = context.getTheme();
    TypedArray setProperties = theme.obtainStyledAttributes(attrs, StyleableIds.PROFILE_ITEM, 0 ,0);

    try {
      String description = setProperties.getString(R.styleable.ProfileItem_profileItemText);
      binding.profileButtonText.setText(description);

      // The divider shows unless the attribute sets it false.
      boolean shouldShowDivider = setProperties.getBoolean(R.styleable.ProfileItem_profileItemDivider, true);
      ViewUtils.setVisible$default(binding.profileButtonDivider, shouldShowDivider, false, 2, null);

      // With no value set, type 1 gives a flat white background. 0 gives a white background with
      // rounded top corners, 2 gives rounded bottom corners, and any other value leaves the
      // background unchanged.
      int cardShape = setProperties.getInt(R.styleable.ProfileItem_profileItemType, 1);

      switch (cardShape) {
        default:
          break;
        case 2:
          binding.profileItemBackground.setBackgroundResource(R.drawable.bg_rounded_bottom_white);
          break;
        case 1:
          binding.profileItemBackground.setBackgroundResource(R.color.white_1);
          break;
        case 0:
          binding.profileItemBackground.setBackgroundResource(R.drawable.bg_rounded_top_white);
          break;
      }

    } finally {
      // Recycling in finally returns the TypedArray even if one of the setters throws.
      setProperties.recycle();
    }
  }
}
