package app.view.events;

import android.view.View;

import rx.RxObservable;

abstract class ViewClicksKt {

   public static final RxObservable clicksObservable(View view) {
      // Nothing touches the view until something subscribes.
      return new ClickObservable(view);
   }
}
