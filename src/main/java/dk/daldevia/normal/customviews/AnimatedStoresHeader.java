/*
 * A header that shows a compact search bar and, when expandSearch is called, swaps it for a larger
 * container and animates the layout change with an AutoTransition that eases fast-out, slow-in.
 * When the transition ends, the optional animation callback runs, the large container is hidden
 * again, and the search input becomes focusable and gets the keyboard. Taps on the compact bar go
 * to an optional search listener. Both callbacks may be null, in which case nothing runs.
 */
package dk.daldevia.normal.customviews;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.binding.CustomAnimatedStoreHeaderBinding;

import dk.daldevia.normal.R;

import extensions.ContextUtils;
import extensions.TransitionUtils;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatedStoresHeader extends FrameLayout {
  private Function0 animationCallback;
  private Function0 searchClickedListener;

  private final CustomAnimatedStoreHeaderBinding binding;

  public AnimatedStoresHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnimatedStoresHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflated with attachToRoot false, so the root is added to this layout by hand on the next
    // line.
    binding = CustomAnimatedStoreHeaderBinding.inflate(LayoutInflater.from(context), this, false);
    addView(binding.getRoot());
    binding.searchHeaderContainer.setOnClickListener(v -> {
      if (searchClickedListener != null) {
        searchClickedListener.invoke();
      }
    });
  }

  public final CustomAnimatedStoreHeaderBinding getBinding() {
    return this.binding;
  }

  public final void expandSearch() {
    ViewUtils.setGone(binding.searchHeaderContainer);
    ViewUtils.setVisible(binding.searchHeaderContainerBig);

    TransitionSet transition = new AutoTransition();
    transition.setInterpolator(new FastOutSlowInInterpolator());

    TransitionUtils.setOnEnd(transition, new Function0() {
      @Override
      public Object invoke() {
        if (animationCallback != null) {
          animationCallback.invoke();
        }

        ViewUtils.setInvisible(binding.searchHeaderContainerBig);

        // The input becomes focusable and opens the keyboard only after the transition has
        // finished, not while the header is still moving.
        binding.storeSearchInput.setCursorVisible(true);
        binding.storeSearchInput.setFocusable(true);
        binding.storeSearchInput.setFocusableInTouchMode(true);
        ViewUtils.showKeyboard(binding.storeSearchInput);
        return Unit.INSTANCE;
      }
    });

    TransitionUtils.beginTransition(this, transition);

    // The dimension is cut to whole pixels by the int cast and becomes the input's top margin,
    // with other margins set to 0.
    int animatedHeaderLogoSpacing =
      (int) ContextUtils.getDimen(getContext(),R.dimen.favoriteSearchInputMarginTop);
    ViewUtils.setMargins(binding.storeSearchInput, 0, animatedHeaderLogoSpacing, 0, 0);
  }

  public final void setAnimationCallback(Function0 callback) {
    animationCallback = callback;
  }

  public final void setSearchClickedListener(Function0 callback) {
    searchClickedListener = callback;
  }
}
