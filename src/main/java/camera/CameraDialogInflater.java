/*
 * Wraps CameraDialogBinding.inflate as a three-argument function object so that CameraDialog can
 * pass it to BaseFragment. invoke casts its untyped arguments (inflater, parent, attach flag) and
 * forwards them to inflate. inflate rejects a null inflater and passes the other two through
 * unchanged.
 */
package camera;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.CameraDialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CameraDialogInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * A single stateless instance, shared by every CameraDialog constructor call.
    */
   public static final CameraDialogInflater instance  = new CameraDialogInflater();

   CameraDialogInflater() {
      // Records arity 3 plus the owner class, method name and signature that Kotlin reflection
      // reports for this reference.
      super(3, CameraDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewCameraDialogBinding;", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // A null third argument fails when unboxed, and arguments of the wrong type fail the casts.
      return inflate(((LayoutInflater)p1), ((ViewGroup)p2), ((Boolean)p3).booleanValue());
   }

   public final CameraDialogBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return CameraDialogBinding.inflate(p0, p1, p2);
   }
}
