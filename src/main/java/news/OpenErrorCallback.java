package news;

import kotlin.jvm.internal.Intrinsics;

import oc.e_2;

final class OpenErrorCallback implements e_2 {
   public static final OpenErrorCallback INSTANCE = new OpenErrorCallback();

   @Override
   public void a(Object p0) {
      onError(((Throwable)p0));
   }

   public final void onError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Errors are passed on only when Timber.treeCount() is positive; otherwise they are dropped.
      if (timber.log.Timber.treeCount() > 0) {
         timber.log.Timber.e(it, "News set as opened error");
      }
   }
}
