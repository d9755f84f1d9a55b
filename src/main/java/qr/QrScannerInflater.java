package qr;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.ViewFullScreenQrcodeBinding;

import yd.q_2;

import zd.j_2;
import zd.k_2;

/**
 * Single shared INSTANCE handed to BaseFragment. h takes three untyped arguments, matching the 3
 * given to super, and forwards them to ViewFullScreenQrcodeBinding.inflate.
 */
final class QrScannerInflater extends j_2 implements q_2 {
   public static final QrScannerInflater INSTANCE = new QrScannerInflater();

   QrScannerInflater() {
      super(3, ViewFullScreenQrcodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewFullScreenQrcodeBinding;", 0);
   }

   @Override
   public Object h(Object inflater, Object parent, Object attachToParent) {
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   public final ViewFullScreenQrcodeBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
      k_2.f(p0, "p0");
      return ViewFullScreenQrcodeBinding.inflate(p0, parent, attachToParent);
   }
}
