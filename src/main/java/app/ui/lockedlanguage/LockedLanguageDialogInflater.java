/*
 * Adapts LockedLanguageDialogBinding.inflate into a three-argument Kotlin function object, and
 * BaseDialogFragment uses this to create the dialog's view binding. A single shared INSTANCE is
 * all the fragment needs.
 */
package app.ui.lockedlanguage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LockedLanguageDialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class LockedLanguageDialogInflater extends FunctionReferenceImpl implements Function3 {
   public static final LockedLanguageDialogInflater INSTANCE = new LockedLanguageDialogInflater();

   LockedLanguageDialogInflater() {
      // Arguments give the function's arity of 3, its owning class, its name and its JVM
      // signature, which reflection and equality checks on the function reference use.
      super(3, LockedLanguageDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewLockedLanguageDialogBinding;", 0);
   }

   public final LockedLanguageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LockedLanguageDialogBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped arguments and unboxes the Boolean, so a null third argument throws a
      // NullPointerException.
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }
}
