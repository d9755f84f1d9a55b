/*
 * Adapts FullScreenQrcodeBinding.inflate to a three-argument Kotlin function for BaseFragment, in
 * the same way as the dialog's inflater.
 */
package qr;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FullScreenQrcodeBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared INSTANCE handed to BaseFragment. invoke takes three untyped arguments, matching the 3
 * given to super, and forwards them to FullScreenQrcodeBinding.inflate.
 */
final class QrScannerInflater extends FunctionReferenceImpl implements Function3 {
   public static final QrScannerInflater INSTANCE = new QrScannerInflater();

   QrScannerInflater() {
      // The arity of 3, the owner, the name and the signature describe the referenced method; the
      // call itself is made directly in inflate below.
      super(3, FullScreenQrcodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewFullScreenQrcodeBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // The third argument is unboxed, so a null Boolean throws NullPointerException.
      return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   public final FullScreenQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Only the inflater is required; parent is not checked and goes straight to the binding's
      // inflate.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return FullScreenQrcodeBinding.inflate(inflater, parent, attachToParent);
   }
}
