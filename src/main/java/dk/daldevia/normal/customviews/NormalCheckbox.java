/*
 * A checkbox whose checked state is only the visibility of its checkmark view; no separate boolean
 * is kept. A tap on the checkmark or on the box toggles it, and both toggle and setChecked notify
 * the optional listener.
 */
package dk.daldevia.normal.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.NormalCheckBoxBinding;

import app.util.ViewUtils;

public final class NormalCheckbox extends FrameLayout implements View.OnClickListener {
  private final NormalCheckBoxBinding binding;
  private OnCheckChangedListener listener;

  public NormalCheckbox(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NormalCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this as parent attaches the layout directly to this FrameLayout.
    binding = NormalCheckBoxBinding.inflate(LayoutInflater.from(context), this);
    bindClickListeners();
  }

  public final boolean isChecked() {
    return ViewUtils.isVisible(binding.normalCheckBoxCheckmark);
  }

  public final void setChecked(boolean checked) {
    // The listener is notified even when the new value equals the current one.
    ViewUtils.setVisible$default(binding.normalCheckBoxCheckmark, checked, false, 2, null);

    if (listener != null) {
      listener.onCheckChanged(checked);
    }
  }

  public final void toggle() {
    // The listener gets the state read back after the flip, so it sees the new value.
    ViewUtils.toggleVisibility(binding.normalCheckBoxCheckmark);
    if (listener != null) {
      listener.onCheckChanged(isChecked());
    }
  }

  @Override
  public void onClick(View view) {
    toggle();
  }

  private void bindClickListeners() {
    binding.normalCheckBoxCheckmark.setOnClickListener(this);
    binding.checkBoxBox.setOnClickListener(this);
  }

  public final void setOnCheckChangedListener(OnCheckChangedListener listener) {
    this.listener = listener;
  }

  public interface OnCheckChangedListener {
    void onCheckChanged(boolean isChecked);
  }
}
