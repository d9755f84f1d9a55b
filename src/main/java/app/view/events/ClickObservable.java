/*
 * Turns a view's click events into an RxJava Observable that emits Unit for each click. Each
 * subscription, checked to be on the main thread, installs its own ClickListener. That listener is
 * both the view's click listener and the observer's Disposable, and disposing it removes the
 * listener from the view.
 */
package app.view.events;

import android.view.View;

import com.jakewharton.rxbinding4.internal.Preconditions;

import kotlin.Unit;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

final class ClickObservable extends Observable {
   private final View view;

   public ClickObservable(View view) {
      super();
      this.view = view;
   }

   @Override
   protected void subscribeActual(Observer observer) {
      // Nothing is attached when checkMainThread refuses the observer.
      if (Preconditions.checkMainThread(observer)) {
         // The observer gets its Disposable before the listener goes live, so it can dispose
         // before any click arrives.
         final ClickListener listener = new ClickListener(this.view, observer);
         observer.onSubscribe(listener);
         // setOnClickListener replaces any existing listener, so a newer subscription takes over
         // clicks from an older one on the same view.
         this.view.setOnClickListener(listener);
      }
   }

   private static final class ClickListener extends MainThreadDisposable implements android.view.View.OnClickListener {
      private final Observer observer;
      private final View view;

      public ClickListener(View view, Observer observer) {
         super();
         this.view = view;
         this.observer = observer;
      }

      @Override
      public void onClick(View v) {
         // Clicks that arrive after disposal are dropped.
         if (!this.isDisposed()) {
            this.observer.onNext(Unit.INSTANCE);
         }

      }

      @Override
      protected void onDispose() {
         // MainThreadDisposable runs onDispose on the main thread, where view listeners may be
         // changed.
         this.view.setOnClickListener(null);
      }
   }
}
