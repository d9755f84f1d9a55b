package app.signup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.ViewSignupVerifyBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to ViewSignupVerifyBinding.inflate, handed to the base class as a single
 * shared INSTANCE so it can build the layout from inflater, parent and attach flag.
 */
final class VerifyBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ViewSignupVerifyBinding> {
    public static final VerifyBindingInflater INSTANCE = new VerifyBindingInflater();

    VerifyBindingInflater() {
        super(3, ViewSignupVerifyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewSignupVerifyBinding;", 0);
    }

    @Override
    public ViewSignupVerifyBinding invoke(LayoutInflater p0, ViewGroup group, Boolean z) {
        // Unboxes the Boolean, so a null attach flag throws NullPointerException here.
        return inflate(p0, group, z);
    }

    public final ViewSignupVerifyBinding inflate(LayoutInflater p0, ViewGroup group, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ViewSignupVerifyBinding.inflate(p0, group, z);
    }
}
