/*
 * Handles the link read from a scanned QR code. It takes the code query parameter, submits it with
 * the started game's played id, and on success navigates to a code destination marked won or lost.
 * Won or lost comes from the start response's wonType, not from the submission's reply. A null
 * link, a missing code or a failed submission shows a delayed wrong-barcode message and pushes
 * ScanResult.Failure on resultSubject. The scanner fragment watches that subject and resumes its
 * camera preview on a failure.
 */
package qr;

import android.net.Uri;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.QrGameResponse;
import dk.daldevia.normal.model.StartQrGameResponse;
import dk.daldevia.normal.model.WonType;

import java.util.concurrent.TimeUnit;

import app.navigation.destination.Destination;

import ui.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class QrGamePresenter extends BasePresenter {
   /**
    * Start-of-game data, fixed at construction; its played id goes out with each code, and its
    * wonType decides the outcome.
    */
   private final StartQrGameResponse response;
   private QrGameRepository repository;
   /**
    * BehaviorSubject, so a new subscriber receives the latest value; Failure is the only value
    * pushed here.
    */
   private final BehaviorSubject resultSubject;

   public QrGamePresenter(StartQrGameResponse startQrGameResponse) {
      super();
      Intrinsics.checkNotNullParameter(startQrGameResponse, "startQrGameResponse");
      this.response = startQrGameResponse;
      this.repository = new QrGameRepository();
      BehaviorSubject subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
      this.resultSubject = subject;
   }

   public final BehaviorSubject getResultSubject() {
      return this.resultSubject;
   }

   /**
    * A null uri, or one without a code parameter, fails at once without a network call.
    */
   public final void handleScanUri(Uri uri) {
      if (uri == null) {
         this.showWrongBarcodeError();
         this.resultSubject.onNext(QrGamePresenter.ScanResult.Failure.INSTANCE);
      } else {
         String code = uri.getQueryParameter("code");
         if (code != null) {
            // The reply is observed on the computation scheduler, so the navigation event is
            // emitted off the main thread.
            this.repository.submitQrCode(code, String.valueOf(this.response.getGamePlayedId())).observeOn(Schedulers.computation()).subscribe(new Consumer() {
               @Override
               public void accept(Object o) {
                  onSuccess((QrGameResponse)o);
               }

               public final void onSuccess(QrGameResponse it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  // wonType is upper-cased to match WonType's constant names; a value matching
                  // none of them makes valueOf throw IllegalArgumentException.
                  String wonType = QrGamePresenter.this.response.getWonType().toUpperCase();
                  Intrinsics.checkNotNullExpressionValue(wonType, "this as java.lang.String).toUpperCase()");
                  if (WonType.valueOf(wonType) == WonType.WON) {
                     QrGamePresenter.this.getNavigation().onNext(new Destination.CodeDestination(0, new ScanOutcome(true, QrGamePresenter.this.response), 1, null));
                  } else {
                     QrGamePresenter.this.getNavigation().onNext(new Destination.CodeDestination(0, new ScanOutcome(false, QrGamePresenter.this.response), 1, null));
                  }

               }
            }, new Consumer() {
               @Override
               public void accept(Object o) {
                  onError((Throwable)o);
               }

               public final void onError(Throwable it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  // Every submission error, network failures included, is handled like a wrong
                  // barcode.
                  QrGamePresenter.this.showWrongBarcodeError();
                  QrGamePresenter.this.getResultSubject().onNext(QrGamePresenter.ScanResult.Failure.INSTANCE);
               }
            });
         } else {
            this.showWrongBarcodeError();
            this.resultSubject.onNext(QrGamePresenter.ScanResult.Failure.INSTANCE);
         }
      }

   }

   public final void showWrongBarcodeError() {
      // The message is posted 1500 ms later on the main thread; the Disposable this returns is
      // discarded.
      Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object o) {
            showError((Long)o);
         }

         public final void showError(Long delay) {
            QrGamePresenter.this.getMessages().onNext(new ErrorMessage(R.string.wrong_barcode_scanned_message, 0L, null, 6, null));
         }
      });
   }

   /**
    * Result type pushed on resultSubject; Failure is one shared instance, so subscribers check for
    * it with instanceof.
    */
   public abstract static class ScanResult {
      private ScanResult() {
      }

      public ScanResult(DefaultConstructorMarker marker) {
         this();
      }

      public static final class Failure extends QrGamePresenter.ScanResult {
         public static final QrGamePresenter.ScanResult.Failure INSTANCE = new QrGamePresenter.ScanResult.Failure();

         private Failure() {
            super(null);
         }
      }
   }

   /**
    * Navigation payload holding whether the play was won, together with the start response it came
    * from.
    */
   public static final class ScanOutcome {
      private final boolean won;
      private final StartQrGameResponse response;

      public ScanOutcome(boolean won, StartQrGameResponse startQrGameResponse) {
         Intrinsics.checkNotNullParameter(startQrGameResponse, "startQrGameResponse");
         this.won = won;
         this.response = startQrGameResponse;
      }

      public final StartQrGameResponse getResponse() {
         return this.response;
      }

      public final boolean isWon() {
         return this.won;
      }
   }
}
