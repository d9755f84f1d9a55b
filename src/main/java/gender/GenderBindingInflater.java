/*
 * Function object that wraps GenderBinding.inflate as a three-argument function, so one shared
 * INSTANCE can be handed to BaseFragment to build the screen's view binding. invoke casts its
 * untyped arguments to a LayoutInflater, a parent ViewGroup and an attach flag, then forwards
 * them.
 */
package gender;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GenderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GenderBindingInflater extends FunctionReferenceImpl implements Function3 {
  public static final GenderBindingInflater INSTANCE = new GenderBindingInflater();
  GenderBindingInflater() {
    // The arity 3 matches the three arguments that invoke passes on to inflate.
    super(3, GenderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewGenderBinding;", 0);
  }

  public final GenderBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    return GenderBinding.inflate(p0, p1, p2);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    // The third argument is unboxed from Boolean, so a null there throws a NullPointerException
    // before inflate runs.
    return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
  }
}
