/*
 * A two-button dialog with a camera image. The left button calls notNow on the CameraViewModel
 * presenter and the right button calls allow. onViewCreated creates that presenter before anything
 * else, runs the base setup, and then wires both buttons. When animateIn runs, the cameraMan view
 * gets an alpha animation.
 */
package camera;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.binding.CameraDialogBinding;

import extensions.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseFragment;

public final class CameraDialog extends BaseFragment<CameraViewModel, CameraDialogBinding> {

    public CameraDialog() {
        // Hands BaseFragment the shared inflater, whose output type matches the
        // CameraDialogBinding that getBinding() returns here.
        super(CameraDialogInflater.instance);
    }

    /**
     * Both click handlers take the presenter as a CameraViewModel, which holds because onViewCreated
     * installs one before the listeners are set.
     */
    private static final void onNotNowClick(CameraDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getPresenter().notNow();
    }

    private static final void onAllowClick(CameraDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getPresenter().allow();
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        setPresenter(new CameraViewModel());
        // The base setup runs only after the presenter exists, and the listeners are attached only
        // after it finishes.
        super.onViewCreated(view, activity);
        getBinding().dialogLeftButton.setOnClickListener(v -> onNotNowClick(this, v));
        getBinding().dialogRightButton.setOnClickListener(v -> onAllowClick(this, v));


    }

    @Override
    protected void animateIn() {
        // the last two arguments are the default-parameter mask and marker
        ViewPropertyAnimator animateAlpha = AnimationUtils.animateAlpha$default(getBinding().cameraMan, 600L, 0L, null, 6, null);
        // animateAlpha$default may return null, and the interpolator is set only when an animator
        // comes back.
        if (animateAlpha != null) {
            animateAlpha.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        }
    }
}
