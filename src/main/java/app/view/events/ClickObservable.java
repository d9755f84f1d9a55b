package app.view.events;

import android.view.View;

import bindingsupport.SubscriptionGuard;

import kotlin.Unit;

import mainthread.UiThreadDisposable;

import rx.RxObservable;
import rx.RxObserver;

final class ClickObservable extends RxObservable {
   private final View view;

   public ClickObservable(View view) {
      super();
      this.view = view;
   }

   @Override
   protected void subscribeActual(RxObserver observer) {
      // Nothing is attached when canSubscribe refuses the observer.
      if (SubscriptionGuard.canSubscribe(observer)) {
         final ClickListener listener = new ClickListener(this.view, observer);
         // onSubscribe runs before the listener is attached, so the observer holds the disposable
         // before any click arrives.
         observer.onSubscribe(listener);
         this.view.setOnClickListener(listener);
      }
   }

   private static final class ClickListener extends UiThreadDisposable implements android.view.View.OnClickListener {
      private final RxObserver observer;
      private final View view;

      public ClickListener(View view, RxObserver observer) {
         super();
         this.view = view;
         this.observer = observer;
      }

      @Override
      public void onClick(View v) {
         // Clicks that arrive after disposal are dropped, not emitted.
         if (!this.isDisposed()) {
            this.observer.onNext(Unit.INSTANCE);
         }

      }

      @Override
      protected void onDispose() {
         // Clears the view's click listener so the view stops calling back once disposed.
         this.view.setOnClickListener(null);
      }
   }
}
