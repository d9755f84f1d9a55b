package news;

import dk.daldevia.normal.model.NewsOpenResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class OpenSuccessCallback implements Consumer {
   public static final OpenSuccessCallback INSTANCE = new OpenSuccessCallback();

   @Override
   public void accept(Object p0) {
      onSuccess(((NewsOpenResponse)p0));
   }

   public final void onSuccess(NewsOpenResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The success message is wrapped in a Throwable for Timber.d; nothing else happens on
      // success.
      timber.log.Timber.d(new Throwable("News set as opened succesfully: " + it.getMessage()));
   }
}
