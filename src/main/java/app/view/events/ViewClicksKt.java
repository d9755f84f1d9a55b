/*
 * Builds a new ClickObservable for the given view on every call.
 */
package app.view.events;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;

abstract class ViewClicksKt {

   public static final Observable clicksObservable(View view) {
      return new ClickObservable(view);
   }
}
