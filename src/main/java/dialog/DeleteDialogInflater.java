package dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.ViewDialogBrownBinding;

import yd.q_2;

import zd.j_2;
import zd.k_2;

/**
 * Single shared INSTANCE handed to BaseFragment. h takes three untyped arguments, matching the 3
 * given to super, and forwards them to ViewDialogBrownBinding.inflate.
 */
final class DeleteDialogInflater extends j_2 implements q_2 {
   public static final DeleteDialogInflater INSTANCE = new DeleteDialogInflater();

   DeleteDialogInflater() {
      super(3, ViewDialogBrownBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewDialogBrownBinding;", 0);
   }

   @Override
   public Object h(Object inflater, Object parent, Object attachToParent) {
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   public final ViewDialogBrownBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
      k_2.f(p0, "p0");
      return ViewDialogBrownBinding.inflate(p0, parent, attachToParent);
   }
}
