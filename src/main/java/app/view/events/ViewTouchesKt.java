package app.view.events;

import android.view.View;

import bindingsupport.Defaults;

import kotlin.jvm.functions.Function1;

import rx.RxObservable;

abstract class ViewTouchesKt {

   public static RxObservable touchesDefault(View view, Function1 handled, int mask, Object marker) {
      // Any mask with bit 0 set (1 or 3, for example) discards the passed handled and uses
      // DEFAULT_HANDLER.
      if ((mask & 1) != 0) {
         handled = Defaults.DEFAULT_HANDLER;
      }

      // Goes through the public entry point so both paths build the same observable.
      return ViewEventsKt.touches(view, handled);
   }

   public static final RxObservable touchesObservable(View view, Function1 handled) {
      return new TouchObservable(view, handled);
   }
}
