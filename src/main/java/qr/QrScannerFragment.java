/*
 * Runs a full-screen camera scanner for one started QR game. The start response is stored through
 * responseDelegate; on view creation it seeds a new QrGamePresenter, whose results are observed on
 * the main thread until ON_DESTROY. The camera runs from onStart to onStop. Each decoded text is
 * looked up as a Firebase dynamic link, and any link found goes to the presenter. A missing link
 * or a failed lookup shows the wrong-barcode message and resumes the preview, as does a Failure
 * from the presenter.
 */
package qr;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.binding.FullScreenQrcodeBinding;

import app.delegates.ArgumentDelegate;

import dk.daldevia.normal.model.StartQrGameResponse;

import kotlin.reflect.KProperty;

import com.google.zxing.Result;

import kotlin.Unit;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.android.gms.tasks.Task;

import ui.BaseFragment;

import kotlin.jvm.functions.Function1;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class QrScannerFragment extends BaseFragment implements ZXingScannerView.ResultHandler {
   /**
    * Property metadata for the delegated startQrGameResponse; entry 0 is passed to both
    * readArgument and writeArgument.
    */
   static final KProperty[] propertyDelegates = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(QrScannerFragment.class, "startQrGameResponse", "getStartQrGameResponse()Ldk/daldevia/normal/model/StartQrGameResponse;", 0))};
   /**
    * Storage behind getStartQrGameResponse and setStartQrGameResponse.
    */
   private final ArgumentDelegate responseDelegate = new ArgumentDelegate();

   public QrScannerFragment() {
      super(QrScannerInflater.INSTANCE);
   }

   /**
    * Accessor used by the callbacks below; the cast assumes onViewCreated has already installed a
    * QrGamePresenter.
    */
   public static final QrGamePresenter presenterOf(QrScannerFragment fragment) {
      return (QrGamePresenter)fragment.getPresenter();
   }

   private final void subscribeToEvents() {
      Observable observable = ((QrGamePresenter)this.getPresenter()).getResultSubject().observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkNotNullExpressionValue(observable, "observeOn(...)");
      // The subscription is tied to this fragment's lifecycle and disposed at ON_DESTROY.
      Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
      ObservableSubscribeProxy scoped;
      if (untilEvent == null) {
         Object converted = observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)));
         Intrinsics.checkNotNullExpressionValue(converted, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(lifecycleOwner)\n      )\n    )\n  }");
         scoped = (ObservableSubscribeProxy)converted;
      } else {
         Object converted = observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent)));
         Intrinsics.checkNotNullExpressionValue(converted, "{\n    this.to(\n      AutoDispose.autoDisposable(\n        AndroidLifecycleScopeProvider.from(\n          lifecycleOwner,\n          untilEvent\n        )\n      )\n    )\n  }");
         scoped = (ObservableSubscribeProxy)converted;
      }

      scoped.subscribe(new Consumer() {
         @Override
         public void accept(Object o) {
            onResult((QrGamePresenter.ScanResult)o);
         }

         public final void onResult(QrGamePresenter.ScanResult result) {
            // Only Failure resumes the camera preview; any other result is ignored.
            if (result instanceof QrGamePresenter.ScanResult.Failure) {
               ((FullScreenQrcodeBinding)QrScannerFragment.this.getBinding()).scannerView.resumeCameraPreview(QrScannerFragment.this);
            }

         }
      });
   }

   /**
    * Logs the error from a failed dynamic-link lookup through Timber.
    */
   private static final void reportError(Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      timber.log.Timber.e(it);
   }

   private final StartQrGameResponse getStartQrGameResponse() {
      return (StartQrGameResponse)this.responseDelegate.readArgument(this, propertyDelegates[0]);
   }

   /**
    * Without a host activity the scan is dropped and the preview is not resumed.
    */
   private final void handleScannedCode(String code) {
      Activity activity = this.getHostActivity();
      if (activity == null) {
         return;
      }
      // The scanned text is parsed as a URI and looked up as a dynamic link; the listeners are
      // registered with the activity, so they are removed when that activity stops.
      Task<PendingDynamicLinkData> linkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(code));

      // Handles the dynamic link read from the scanned code
      final class LinkCallback extends Lambda implements Function1 {
         LinkCallback() {
            super(1);
         }

         /**
          * A successful lookup can still return no link data, and that case is handled like a bad
          * code.
          */
         public final void onLinkLoaded(PendingDynamicLinkData linkData) {
            if (linkData != null) {
               QrScannerFragment.presenterOf(QrScannerFragment.this).handleScanUri(linkData.getLink());
            } else {
               QrScannerFragment.presenterOf(QrScannerFragment.this).showWrongBarcodeError();
               ((FullScreenQrcodeBinding)QrScannerFragment.this.getBinding()).scannerView.resumeCameraPreview(QrScannerFragment.this);
            }

         }

         @Override
         public Object invoke(Object o) {
            onLinkLoaded((PendingDynamicLinkData)o);
            return Unit.INSTANCE;
         }
      }
      Function1 callback = new LinkCallback();
      linkTask.addOnSuccessListener(activity, result -> invokeLinkCallback(callback, result)).addOnFailureListener(activity, e -> {
         reportError(e);
         QrScannerFragment.presenterOf(QrScannerFragment.this).showWrongBarcodeError();
         ((FullScreenQrcodeBinding)QrScannerFragment.this.getBinding()).scannerView.resumeCameraPreview(QrScannerFragment.this);
      });
   }

   /**
    * Bridges the Play services success listener to the Function1 callback.
    */
   private static final void invokeLinkCallback(Function1 callback, Object result) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(result);
   }

   private final void setStartQrGameResponse(StartQrGameResponse response) {
      this.responseDelegate.writeArgument(this, propertyDelegates[0], response);
   }

   @Override
   public void onViewCreated(View view, Activity activity) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The presenter has to exist before subscribeToEvents, which reads its resultSubject.
      this.setPresenter(new QrGamePresenter(this.getStartQrGameResponse()));
      this.subscribeToEvents();
      super.onViewCreated(view, activity);
   }

   /**
    * Registers this fragment as the result handler before starting the camera, so the first decode
    * reaches handleResult.
    */
   @Override
   protected void onStart(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ((FullScreenQrcodeBinding)this.getBinding()).scannerView.setResultHandler(this);
      ((FullScreenQrcodeBinding)this.getBinding()).scannerView.startCamera();
      super.onStart(view);
   }

   @Override
   public void handleResult(Result rawResult) {
      Intrinsics.checkNotNullParameter(rawResult, "rawResult");
      // The raw scanned text is passed on unchanged to the dynamic-link lookup.
      String text = rawResult.getText();
      Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
      this.handleScannedCode(text);
   }

   /**
    * Stops the camera when the fragment stops; onStart starts it again.
    */
   @Override
   protected void onStop(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ((FullScreenQrcodeBinding)this.getBinding()).scannerView.stopCamera();
      super.onStop(view);
   }

   /**
    * Runs the no-argument constructor first, which hands BaseFragment its inflater, then stores
    * the start response so onViewCreated can read it back.
    */
   public QrScannerFragment(StartQrGameResponse startQrGameResponse) {
      this();
      Intrinsics.checkNotNullParameter(startQrGameResponse, "startQrGameResponse");
      this.setStartQrGameResponse(startQrGameResponse);
   }
}
