package qr;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.QrGameRequest;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class QrGameRepository {
   /**
    * Posts the scanned code and game id together with the auth token from PrefsManager.
    */
   public final Observable submitQrCode(String qrCode, String gameId) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      return ApiClient.INSTANCE.getRestService().scanQrCode(PrefsManager.INSTANCE.getAuthToken2(), new QrGameRequest(qrCode, gameId));
   }
}
