/*
 * Wraps DeleteUnder18DialogBinding.inflate as a three-argument Kotlin function object, and
 * Under18DeleteDialog passes it to BaseDialogFragment to build its view binding. One shared
 * INSTANCE serves every dialog.
 */
package app.ui.under18delete;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DeleteUnder18DialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DeleteUnder18DialogInflater extends FunctionReferenceImpl implements Function3 {
   public static final DeleteUnder18DialogInflater INSTANCE = new DeleteUnder18DialogInflater();

   DeleteUnder18DialogInflater() {
      // The arguments record arity 3, the owning class, the method name and its JVM signature for
      // the function reference.
      super(3, DeleteUnder18DialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewDialogUnder18DeleteBinding;", 0);
   }

   public final DeleteUnder18DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DeleteUnder18DialogBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Unboxing the Boolean means a null attach flag throws a NullPointerException.
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }
}
