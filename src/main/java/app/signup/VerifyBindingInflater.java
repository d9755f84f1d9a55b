package app.signup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.SignupVerifyBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to SignupVerifyBinding.inflate, handed to the base class as a single
 * shared INSTANCE so it can build the layout from inflater, parent and attach flag.
 */
final class VerifyBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final VerifyBindingInflater INSTANCE = new VerifyBindingInflater();

    VerifyBindingInflater() {
        super(3, SignupVerifyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/SignupVerifyBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object group, Object z) {
        // Unboxes the Boolean, so a null attach flag throws NullPointerException here.
        return inflate((LayoutInflater) p0, (ViewGroup) group, (Boolean) z);
    }

    public final SignupVerifyBinding inflate(LayoutInflater p0, ViewGroup group, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SignupVerifyBinding.inflate(p0, group, z);
    }
}
