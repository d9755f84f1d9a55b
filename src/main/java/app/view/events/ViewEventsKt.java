/*
 * Public entry points for view click and touch streams that forward to package-private factories.
 * touchesDefault goes through ViewTouchesKt, which resolves the default predicate and then calls
 * back into touches.
 */
package app.view.events;

import android.view.View;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;

public abstract class ViewEventsKt {

   public static final Observable clicks(View view) {
      return ViewClicksKt.clicksObservable(view);
   }

   // Default-argument bridge: bit 0 of the mask selects the default predicate.
   public static Observable touchesDefault(View view, Function1 handled, int mask, Object marker) {
      return ViewTouchesKt.touchesDefault(view, handled, mask, marker);
   }

   /**
    * The predicate is used as given, with no default substituted.
    */
   public static final Observable touches(View view, Function1 handled) {
      return ViewTouchesKt.touchesObservable(view, handled);
   }
}
