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

import zd.g_2;
import zd.k_2;

/**
 * Submits a scanned code for the started game and navigates to the outcome. Failures show an error
 * and emit ScanResult.Failure on resultSubject.
 */
public final class QrGamePresenter extends BasePresenter {
   private final StartQrGameResponse response;
   private QrGameRepository repository;
   private final fd.a_2 resultSubject;

   public QrGamePresenter(StartQrGameResponse startQrGameResponse) {
      super();
      k_2.f(startQrGameResponse, "startQrGameResponse");
      this.response = startQrGameResponse;
      this.repository = new QrGameRepository();
      fd.a_2 subject = fd.a_2.z0();
      k_2.e(subject, "create(...)");
      this.resultSubject = subject;
   }

   public static final StartQrGameResponse access$getResponse$p(QrGamePresenter presenter) {
      return presenter.response;
   }

   public final fd.a_2 getResultSubject() {
      return this.resultSubject;
   }

   public final void handleScanUri(Uri uri) {
      if (uri == null) {
         this.showWrongBarcodeError();
      } else {
         // Only the "code" query parameter is sent. A URI without it is treated as a wrong code.
         String code = uri.getQueryParameter("code");
         if (code != null) {
            // The game id is sent as the string form of getGamePlayedId().
            this.repository.submitQrCode(code, String.valueOf(this.response.getGamePlayedId())).Y(ed.a_2.a()).d(new oc.e_2() {
               @Override
               public void a(Object o) {
                  onSuccess((QrGameResponse)o);
               }

               public final void onSuccess(QrGameResponse it) {
                  k_2.f(it, "it");
                  // valueOf needs the upper-cased text to name a WonType constant exactly, and any
                  // other text throws IllegalArgumentException. toUpperCase() here uses the
                  // default locale.
                  String wonType = QrGamePresenter.access$getResponse$p(QrGamePresenter.this).getWonType().toUpperCase();
                  k_2.e(wonType, "this as java.lang.String).toUpperCase()");
                  // Both branches go to the same destination and differ only in ScanOutcome's won
                  // flag.
                  if (WonType.valueOf(wonType) == WonType.WON) {
                     QrGamePresenter.this.getNavigation().g(new Destination.CodeDestination(0, new ScanOutcome(true, QrGamePresenter.access$getResponse$p(QrGamePresenter.this)), 1, null));
                  } else {
                     QrGamePresenter.this.getNavigation().g(new Destination.CodeDestination(0, new ScanOutcome(false, QrGamePresenter.access$getResponse$p(QrGamePresenter.this)), 1, null));
                  }

               }
            }, new oc.e_2() {
               @Override
               public void a(Object o) {
                  onError((Throwable)o);
               }

               public final void onError(Throwable it) {
                  k_2.f(it, "it");
                  // The Failure lets the scanner fragment resume its camera preview.
                  QrGamePresenter.this.showWrongBarcodeError();
                  QrGamePresenter.this.getResultSubject().g(QrGamePresenter.ScanResult.Failure.INSTANCE);
               }
            });
         } else {
            this.showWrongBarcodeError();
            this.resultSubject.g(QrGamePresenter.ScanResult.Failure.INSTANCE);
         }
      }

   }

   public final void showWrongBarcodeError() {
      // The message is posted after 1500 ms, and the emitted tick value is ignored.
      lc.k_2.k0(1500L, TimeUnit.MILLISECONDS).Y(kc.b_2.c()).e(new oc.e_2() {
         @Override
         public void a(Object o) {
            showError((Long)o);
         }

         public final void showError(Long delay) {
            QrGamePresenter.this.getMessages().g(new ErrorMessage(R.string.wrong_barcode_scanned_message, 0L, null, 6, null));
         }
      });
   }

   /**
    * Failure is a singleton, so instanceof and INSTANCE checks agree.
    */
   public abstract static class ScanResult {
      private ScanResult() {
      }

      public ScanResult(g_2 marker) {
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
    * Carries the won flag and the original start response to the code destination.
    */
   public static final class ScanOutcome {
      private final boolean won;
      private final StartQrGameResponse response;

      public ScanOutcome(boolean won, StartQrGameResponse startQrGameResponse) {
         k_2.f(startQrGameResponse, "startQrGameResponse");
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
