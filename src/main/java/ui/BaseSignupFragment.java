package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * The name the signup screens use for the screen base.
 */
public abstract class BaseSignupFragment<P, B extends ViewBinding> extends BaseFragment<P, B> {
    protected BaseSignupFragment(Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater) {
        super(inflater);
    }
}
