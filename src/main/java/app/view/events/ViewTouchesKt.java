package app.view.events;

import android.view.View;

import com.jakewharton.rxbinding4.internal.AlwaysTrue;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;

abstract class ViewTouchesKt {

   public static Observable touchesDefault(View view, Function1 handled, int mask, Object marker) {
      // Any mask with bit 0 set (1 or 3, for example) discards the passed handled and uses
      // AlwaysTrue.INSTANCE.
      if ((mask & 1) != 0) {
         handled = AlwaysTrue.INSTANCE;
      }

      // Goes through the public entry point so both paths build the same observable.
      return ViewEventsKt.touches(view, handled);
   }

   public static final Observable touchesObservable(View view, Function1 handled) {
      return new TouchObservable(view, handled);
   }
}
