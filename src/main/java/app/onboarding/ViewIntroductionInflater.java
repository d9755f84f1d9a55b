/*
 * Kotlin function reference to ViewIntroductionBinding.inflate that can be passed wherever a
 * three-argument Function3 inflater is expected; invoke casts its untyped arguments and hands them
 * to inflateBinding.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ViewIntroductionBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewIntroductionInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViewIntroductionInflater INSTANCE = new ViewIntroductionInflater();

    ViewIntroductionInflater() {
        // Arity 3; the descriptor must match inflate's signature of LayoutInflater, ViewGroup and
        // boolean.
        super(3, ViewIntroductionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewIntroductionBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null third argument throws NullPointerException on unboxing.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final ViewIntroductionBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater throws before inflate is reached.
        Intrinsics.checkNotNullParameter(p0, "");
        return ViewIntroductionBinding.inflate(p0, p1, p2);
    }
}
