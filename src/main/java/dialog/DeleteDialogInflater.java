/*
 * Adapts DialogBrownBinding.inflate to a three-argument Kotlin function so that BaseFragment can
 * build this dialog's view.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DialogBrownBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared INSTANCE handed to BaseFragment. invoke takes three untyped arguments, matching the 3
 * given to super, and forwards them to DialogBrownBinding.inflate.
 */
final class DeleteDialogInflater extends FunctionReferenceImpl implements Function3 {
   public static final DeleteDialogInflater INSTANCE = new DeleteDialogInflater();

   DeleteDialogInflater() {
      // The arity of 3, the owner, the name and the signature describe the referenced method; the
      // actual call happens in inflate below.
      super(3, DialogBrownBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/DialogBrownBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // The third argument is unboxed, so a null Boolean throws NullPointerException.
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   public final DialogBrownBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
      // Only the inflater is checked; parent is passed through to inflate unchecked.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return DialogBrownBinding.inflate(p0, parent, attachToParent);
   }
}
