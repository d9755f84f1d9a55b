/*
 * Turns a view's touch events into an RxJava Observable, filtered by a predicate. Each
 * subscription on the main thread installs a TouchListener that serves as both the view's touch
 * listener and the observer's Disposable. The predicate decides which events are emitted and
 * whether the view consumes them.
 */
package app.view.events;

import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding4.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

final class TouchObservable extends Observable {
   private final Function1 handled;
   private final View view;

   public TouchObservable(View view, Function1 handled) {
      super();
      this.view = view;
      this.handled = handled;
   }

   @Override
   protected void subscribeActual(Observer observer) {
      if (Preconditions.checkMainThread(observer)) {
         // The predicate is shared by every subscription made from this Observable.
         final TouchListener listener = new TouchListener(this.view, this.handled, observer);
         // The Disposable goes to the observer before the listener is attached, so early disposal
         // never leaves a listener on the view.
         observer.onSubscribe(listener);
         this.view.setOnTouchListener(listener);
      }
   }

   private static final class TouchListener extends MainThreadDisposable implements android.view.View.OnTouchListener {
      private final Function1 handled;
      private final Observer observer;
      private final View view;

      public TouchListener(View view, Function1 handled, Observer observer) {
         super();
         this.view = view;
         this.handled = handled;
         this.observer = observer;
      }

      @Override
      public boolean onTouch(View v, MotionEvent event) {
         // After disposal no events are emitted and false is returned, so the view handles the
         // touch itself.
         boolean result = false;
         if (!this.isDisposed()) {
            try {
               // The predicate decides emission and consumption together: if it returns false for
               // a move event, that event is neither emitted nor consumed. A null result fails
               // unboxing and ends up in the catch below.
               if ((Boolean)this.handled.invoke(event)) {
                  this.observer.onNext(event);
                  result = true;
               }
            } catch (Exception e) {
               this.observer.onError(e);
               // After an error the listener disposes itself, which detaches it from the view so
               // no later touches reach an observer that has already terminated.
               this.dispose();
               result = false;
            }
         }

         return result;
      }

      @Override
      protected void onDispose() {
         this.view.setOnTouchListener(null);
      }
   }
}
