/*
 * Wraps DeleteUserConfirmationBinding.inflate as a Kotlin Function3 object so it can be passed as
 * a value, as DeletedProfileFragment does when it hands INSTANCE to its base controller. invoke
 * casts the three untyped arguments and forwards them to inflateBinding, which rejects a null
 * inflater before calling inflate.
 */
package app.birthday;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DeleteUserConfirmationBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument reference to DeleteUserConfirmationBinding.inflate. The descriptor string
 * must match that method's signature (LayoutInflater, ViewGroup, boolean).
 */
final class DeleteUserConfirmationInflater extends FunctionReferenceImpl implements Function3 {
    public static final DeleteUserConfirmationInflater INSTANCE = new DeleteUserConfirmationInflater();

    DeleteUserConfirmationInflater() {
        super(3, DeleteUserConfirmationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewDeleteUserConfirmationBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Unboxing p2 into the boolean parameter throws NullPointerException if p2 is null, and
        // each cast throws ClassCastException on an argument of another type.
        return inflateBinding((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final DeleteUserConfirmationBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DeleteUserConfirmationBinding.inflate(p0, p1, p2);
    }
}
