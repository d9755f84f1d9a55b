package app.view.events;

import android.view.MotionEvent;
import android.view.View;

import bindingsupport.SubscriptionGuard;

import kotlin.jvm.functions.Function1;

import mainthread.UiThreadDisposable;

import rx.RxObservable;
import rx.RxObserver;

final class TouchObservable extends RxObservable {
   private final Function1 handled;
   private final View view;

   public TouchObservable(View view, Function1 handled) {
      super();
      this.view = view;
      this.handled = handled;
   }

   @Override
   protected void subscribeActual(RxObserver observer) {
      if (SubscriptionGuard.canSubscribe(observer)) {
         final TouchListener listener = new TouchListener(this.view, this.handled, observer);
         observer.onSubscribe(listener);
         this.view.setOnTouchListener(listener);
      }
   }

   private static final class TouchListener extends UiThreadDisposable implements android.view.View.OnTouchListener {
      private final Function1 handled;
      private final RxObserver observer;
      private final View view;

      public TouchListener(View view, Function1 handled, RxObserver observer) {
         super();
         this.view = view;
         this.handled = handled;
         this.observer = observer;
      }

      @Override
      public boolean onTouch(View v, MotionEvent event) {
         // Returning false leaves the event unconsumed for the view's other handling; true is
         // returned only after an emitted event.
         boolean notHandled = false;
         boolean result = notHandled;
         if (!this.isDisposed()) {
            try {
               result = notHandled;
               // The unboxing throws if handled returns null or a non-Boolean; the catch below
               // treats that like any other failure.
               if ((Boolean)this.handled.invoke(event)) {
                  this.observer.onNext(event);
                  result = true;
               }
            } catch (Exception e) {
               // A throwing predicate ends the stream: the error goes to the observer and disposal
               // detaches the listener.
               this.observer.onError(e);
               this.dispose();
               result = notHandled;
            }
         }

         return result;
      }

      @Override
      protected void onDispose() {
         // Removes the view's touch listener so later events reach no observer.
         this.view.setOnTouchListener(null);
      }
   }
}
