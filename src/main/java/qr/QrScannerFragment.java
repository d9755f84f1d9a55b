package qr;

import a1.c_2;
import a1.m_2;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import databinding.ViewFullScreenQrcodeBinding;

import app.delegates.ArgumentDelegate;

import dk.daldevia.normal.model.StartQrGameResponse;

import ge.k_2;

import l7.q_2;

import md.a0_2;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import q4.j_2;

import ui.BaseFragment;

import yd.l_2;

import zd.b0_2;
import zd.n_2;

/**
 * Reads codes with ZXingScannerView, looks up each text as a link and passes the resulting URI to
 * QrGamePresenter.
 */
public final class QrScannerFragment extends BaseFragment implements ZXingScannerView.ResultHandler {
   /**
    * Entry 0 is the startQrGameResponse property, which responseDelegate reads and writes through
    * both accessors.
    */
   static final k_2[] propertyDelegates = new k_2[]{b0_2.e(new n_2(QrScannerFragment.class, "startQrGameResponse", "getStartQrGameResponse()Ldk/daldevia/normal/model/StartQrGameResponse;", 0))};
   private final ArgumentDelegate responseDelegate = new ArgumentDelegate();

   public QrScannerFragment() {
      super(QrScannerInflater.INSTANCE);
   }

   public static final QrGamePresenter access$getPresenter(QrScannerFragment fragment) {
      return (QrGamePresenter)fragment.getPresenter();
   }

   private final void subscribeToEvents() {
      lc.k_2 observable = ((QrGamePresenter)this.getPresenter()).getResultSubject().Y(kc.b_2.c());
      zd.k_2.e(observable, "observeOn(...)");
      // untilEvent is always ON_DESTROY, so only the else branch runs and the subscription is
      // disposed on destroy.
      Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
      m_2 scoped;
      if (untilEvent == null) {
         Object converted = observable.m0(c_2.a(AndroidLifecycleScopeProvider.from(this)));
         zd.k_2.e(converted, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(lifecycleOwner)\n      )\n    )\n  }");
         scoped = (m_2)converted;
      } else {
         Object converted = observable.m0(c_2.a(AndroidLifecycleScopeProvider.from(this, untilEvent)));
         zd.k_2.e(converted, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(\n          lifecycleOwner,\n          untilEvent\n        )\n      )\n    )\n  }");
         scoped = (m_2)converted;
      }

      scoped.e(new oc.e_2() {
         @Override
         public void a(Object o) {
            onResult((QrGamePresenter.ScanResult)o);
         }

         public final void onResult(QrGamePresenter.ScanResult result) {
            // Only Failure is handled. The scanner pauses after a result, so the preview is
            // resumed to allow another scan.
            if (result instanceof QrGamePresenter.ScanResult.Failure) {
               ((ViewFullScreenQrcodeBinding)QrScannerFragment.this.getBinding()).scannerView.resumeCameraPreview(QrScannerFragment.this);
            }

         }
      });
   }

   private static final void reportError(Exception it) {
      zd.k_2.f(it, "it");
      timber.log.Timber.e(it);
   }

   private final StartQrGameResponse getStartQrGameResponse() {
      return (StartQrGameResponse)this.responseDelegate.readArgument(this, propertyDelegates[0]);
   }

   private final void handleScannedCode(String code) {
      Activity activity = this.getHostActivity();
      // Without a host activity the scan is dropped and no link listeners are registered.
      if (activity == null) {
         return;
      }
      j_2 linkTask = g6.a_2.c().b(Uri.parse(code));

      // Handles the dynamic link read from the scanned code
      final class LinkCallback extends zd.l_2 implements l_2 {
         LinkCallback() {
            super(1);
         }

         public final void onLinkLoaded(g6.b_2 linkData) {
            // A missing link shows the wrong-code error and resumes the preview here, since no
            // Failure is emitted on this path.
            if (linkData != null) {
               QrScannerFragment.access$getPresenter(QrScannerFragment.this).handleScanUri(linkData.a());
            } else {
               QrScannerFragment.access$getPresenter(QrScannerFragment.this).showWrongBarcodeError();
               ((ViewFullScreenQrcodeBinding)QrScannerFragment.this.getBinding()).scannerView.resumeCameraPreview(QrScannerFragment.this);
            }

         }

         @Override
         public Object k(Object o) {
            onLinkLoaded((g6.b_2)o);
            return a0_2.a;
         }
      }
      l_2 callback = new LinkCallback();
      linkTask.f(activity, result -> invokeLinkCallback(callback, result)).d(activity, e -> reportError(e));
   }

   private static final void invokeLinkCallback(l_2 callback, Object result) {
      zd.k_2.f(callback, "$tmp0");
      callback.k(result);
   }

   private final void setStartQrGameResponse(StartQrGameResponse response) {
      this.responseDelegate.writeArgument(this, propertyDelegates[0], response);
   }

   @Override
   public void onViewCreated(View view, Activity activity) {
      zd.k_2.f(view, "view");
      zd.k_2.f(activity, "activity");
      // The presenter is built from the stored response before subscribeToEvents reads its result
      // subject.
      this.setPresenter(new QrGamePresenter(this.getStartQrGameResponse()));
      this.subscribeToEvents();
      super.onViewCreated(view, activity);
   }

   @Override
   protected void onStart(View view) {
      zd.k_2.f(view, "view");
      ((ViewFullScreenQrcodeBinding)this.getBinding()).scannerView.setResultHandler(this);
      ((ViewFullScreenQrcodeBinding)this.getBinding()).scannerView.f();
      super.onStart(view);
   }

   @Override
   public void handleResult(q_2 rawResult) {
      zd.k_2.f(rawResult, "rawResult");
      // The raw text goes straight to the link lookup, with no format check here.
      String text = rawResult.f();
      zd.k_2.e(text, "getText(...)");
      this.handleScannedCode(text);
   }

   @Override
   protected void onStop(View view) {
      zd.k_2.f(view, "view");
      ((ViewFullScreenQrcodeBinding)this.getBinding()).scannerView.h();
      super.onStop(view);
   }

   /**
    * The response is kept through responseDelegate rather than a field, and onViewCreated reads it
    * back. this() runs first, so the delegate exists before the write.
    */
   public QrScannerFragment(StartQrGameResponse startQrGameResponse) {
      this();
      zd.k_2.f(startQrGameResponse, "startQrGameResponse");
      this.setStartQrGameResponse(startQrGameResponse);
   }
}
