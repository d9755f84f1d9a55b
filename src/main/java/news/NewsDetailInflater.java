/*
 * Wraps NewsDetailBinding.inflate as a three-argument function object for NewsDetailFragment to
 * give to BaseFragment. invoke casts the inflater, parent and attach flag and forwards them to
 * inflate. inflate checks that the inflater is non-null and passes the other arguments through.
 */
package news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.NewsDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class NewsDetailInflater extends FunctionReferenceImpl implements Function3 {

   /**
    * A shared stateless instance, used by each NewsDetailFragment constructor call.
    */
   public static final NewsDetailInflater instance = new NewsDetailInflater();

   NewsDetailInflater() {
      super(3, NewsDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewNewsDetailBinding;", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // A null flag fails when unboxed, and an argument of the wrong type fails its cast.
      return inflate(((LayoutInflater)p1), ((ViewGroup)p2), ((Boolean)p3).booleanValue());
   }

   public final NewsDetailBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return NewsDetailBinding.inflate(p0, p1, p2);
   }
}
