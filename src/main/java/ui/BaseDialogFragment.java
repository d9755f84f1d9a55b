package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * The screen base for dialogs. Back closes a dialog only when it is dismissible.
 */
public abstract class BaseDialogFragment extends BaseFragment<Object, ViewBinding> {
    protected BaseDialogFragment(Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater) {
        super(inflater);
    }

    public boolean isDismissible() {
        return false;
    }

    @Override
    public boolean handleBack() {
        return !isDismissible() || super.handleBack();
    }
}
