package news;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class OpenErrorCallback implements Consumer {
   public static final OpenErrorCallback INSTANCE = new OpenErrorCallback();

   @Override
   public void accept(Object p0) {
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
