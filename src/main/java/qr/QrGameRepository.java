/*
 * Wraps two REST calls, each sent with the auth token PrefsManager holds at call time: one starts
 * a QR game by id, the other submits a scanned code for a played game.
 */
package qr;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.QrGameRequest;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.StartQrGameResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class QrGameRepository {
   /**
    * The returned Observable is untyped, so callers cast each item, as the presenter does to
    * QrGameResponse.
    */
   public final Observable submitQrCode(String qrCode, String gameId) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      return ApiClient.INSTANCE.getRestService().scanQrCode(PrefsManager.INSTANCE.getAuthToken(), new QrGameRequest(qrCode, gameId));
   }

   /** Starts a play of the QR game; its response is what the scanner submits codes for. */
   public final Observable<StartQrGameResponse> startQrGame(int gameId) {
      return ApiClient.INSTANCE.getRestService().startQrGame(PrefsManager.INSTANCE.getAuthToken(), new StartGameRequest(gameId));
   }
}
