package qr;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.QrGameRequest;

import lc.k_2;

public final class QrGameRepository {
   /**
    * Posts the scanned code and game id together with the auth token from PrefsManager.
    */
   public final k_2 submitQrCode(String qrCode, String gameId) {
      zd.k_2.f(qrCode, "qrCode");
      zd.k_2.f(gameId, "gameId");
      return ApiClient.INSTANCE.getRestService().scanQrCode(PrefsManager.INSTANCE.getAuthToken2(), new QrGameRequest(qrCode, gameId));
   }
}
