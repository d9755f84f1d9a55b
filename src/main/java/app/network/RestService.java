/*
 * Declares the HTTP endpoints that the Retrofit proxy built in ApiClient implements. Each
 * annotation gives the verb and path, and each parameter becomes the Authorization header, a path
 * segment, a query parameter or a JSON body serialized by the Gson configured there. Most methods
 * return RxJava Observables or Completables, which send nothing until they are subscribed.
 * refreshToken alone returns a Call, so AuthInterceptor can execute it inline. DefaultImpls holds
 * static helpers that fill in an omitted country and then delegate to the interface.
 */
package app.network;

import dk.daldevia.normal.model.AddFavoriteStoreRequest;
import dk.daldevia.normal.model.AddFavoriteStoreResponse;
import dk.daldevia.normal.model.AllNewsReadResponse;
import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.CreditCardResponse;
import dk.daldevia.normal.model.DeleteCreditCardResponse;
import dk.daldevia.normal.model.DidAcceptPushRequest;
import dk.daldevia.normal.model.DidAcceptPushResponse;
import dk.daldevia.normal.model.GameOverviewResponse;
import dk.daldevia.normal.model.GamesOverviewOpenResponse;
import dk.daldevia.normal.model.GetFrontpageResponse;
import dk.daldevia.normal.model.LoginRequest;
import dk.daldevia.normal.model.LoginResponse;
import dk.daldevia.normal.model.LogoutRequest;
import dk.daldevia.normal.model.LogoutResponse;
import dk.daldevia.normal.model.NewsOpenRequest;
import dk.daldevia.normal.model.NewsOpenResponse;
import dk.daldevia.normal.model.NewsResponse;
import dk.daldevia.normal.model.PreWelviNorCheckRequest;
import dk.daldevia.normal.model.PreWelviNorCheckResponse;
import dk.daldevia.normal.model.QrGameRequest;
import dk.daldevia.normal.model.QrGameResponse;
import dk.daldevia.normal.model.ReceiptResponse;
import dk.daldevia.normal.model.ReceiptsResponse;
import dk.daldevia.normal.model.RefreshTokenRequest;
import dk.daldevia.normal.model.RefreshTokenResponse;
import dk.daldevia.normal.model.RemoveFavoriteStoreResponse;
import dk.daldevia.normal.model.ScratchGameResponse;
import dk.daldevia.normal.model.SetGamePlayedRequest;
import dk.daldevia.normal.model.SetGamePlayedResponse;
import dk.daldevia.normal.model.SetGamePlayedWithScoreRequest;
import dk.daldevia.normal.model.SetGamePlayedWithScoreResponse;
import dk.daldevia.normal.model.SignupRequest;
import dk.daldevia.normal.model.SignupResponse;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.StartQrGameResponse;
import dk.daldevia.normal.model.StartSessionResponse;
import dk.daldevia.normal.model.StartWebGameResponse;
import dk.daldevia.normal.model.StoresResponse;
import dk.daldevia.normal.model.WelviNorResponse;
import dk.daldevia.normal.model.TrophyResponse;
import dk.daldevia.normal.model.UpdatePushTokenRequest;
import dk.daldevia.normal.model.UpdatePushTokenResponse;
import dk.daldevia.normal.model.UpdateUserRequest;
import dk.daldevia.normal.model.UpdateUserResponse;
import dk.daldevia.normal.model.UseVoucherRequest;
import dk.daldevia.normal.model.UseVoucherResponse;
import dk.daldevia.normal.model.UserResponse;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;
import dk.daldevia.normal.model.VoucherResponse;
import dk.daldevia.normal.model.VoucherSeenResponse;
import dk.daldevia.normal.model.WinReceiptResponse;
import dk.daldevia.normal.model.YellingGameResponse;
import dk.daldevia.normal.managers.PrefsManager;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.PATCH;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestService {
    /**
     * signup, login and verifyUser take no Authorization parameter, yet they still pass through
     * AuthInterceptor, whose logout and refresh rules apply to them like any other request.
     */
    @POST("api/v1/user/signup")
    Observable<SignupResponse> signup(@Body SignupRequest request);

    @POST("api/v1/user/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @POST("api/v1/user/verify")
    Observable<VerifyResponse> verifyUser(@Body VerifyRequest request);

    /**
     * The caller passes the full header value; tokens saved by the refresh logic already include
     * the Bearer prefix.
     */
    @POST("api/v1/user/logout")
    Observable<LogoutResponse> logout(@Header("Authorization") String authToken, @Body LogoutRequest request);

    /**
     * Returns a Call instead of an Observable because AuthInterceptor executes it synchronously
     * inside another request; this path is the one the interceptor skips, which prevents a refresh
     * loop.
     */
    @POST("api/v1/user/token")
    Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest request);

    @GET("api/v1/user/me")
    Observable<UserResponse> getUser(@Header("Authorization") String authToken);

    /**
     * A Completable reports only completion or an error; any response body is discarded.
     */
    @DELETE("api/v1/user")
    Completable deleteUser(@Header("Authorization") String authToken);

    /**
     * Unlike deleteUser, this path ends in a slash, and Retrofit sends the path exactly as
     * written.
     */
    @PATCH("api/v1/user/")
    Observable<UpdateUserResponse> updateUser(@Header("Authorization") String authToken, @Body UpdateUserRequest request);

    @GET("api/v1/user/cards")
    Observable<List<CreditCardResponse>> getCreditCards(@Header("Authorization") String authToken);

    /**
     * Retrofit URL-encodes Path values by default, so an ID containing a slash stays a single
     * segment instead of adding path levels.
     */
    @DELETE("api/v1/user/cards/{creditCardId}")
    Observable<DeleteCreditCardResponse> deleteCreditCard(@Header("Authorization") String authToken, @Path("creditCardId") String creditCardId);

    @GET("api/v1/selvania/receipts")
    Observable<ReceiptsResponse> getReceipts(@Header("Authorization") String authToken);

    @GET("api/v1/selvania/receipts/{receiptId}")
    Observable<ReceiptResponse> getReceipt(@Header("Authorization") String authToken, @Path("receiptId") String receiptId);

    @GET("api/v1/games/campaigns")
    Observable<List<GameOverviewResponse>> getGameOverview(@Header("Authorization") String authToken);

    @GET("api/v1/trophies/campaigns")
    Observable<List<TrophyResponse>> getTrophies(@Header("Authorization") String authToken);

    /**
     * Completable, so the caller learns only whether the achievement call succeeded.
     */
    @POST("api/v1/trophies/campaigns/achievement/{achievementId}")
    Completable completeAchievement(@Header("Authorization") String authToken, @Path("achievementId") String achievementId);

    @GET("api/v1/user/me/stores")
    Observable<List<StoresResponse>> getFavoriteStores(@Header("Authorization") String authToken);

    @POST("api/v1/user/me/stores")
    Observable<AddFavoriteStoreResponse> addFavoriteStore(@Header("Authorization") String authToken, @Body AddFavoriteStoreRequest addFavoriteStoreRequest);

    @DELETE("api/v1/user/me/stores/{storeId}")
    Observable<RemoveFavoriteStoreResponse> removeFavoriteStore(@Header("Authorization") String authToken, @Path("storeId") String storeId);

    @GET("api/v1/app/countries")
    Observable<List<CountryResponse>> getCountries(@Header("Authorization") String authToken);

    /**
     * Retrofit omits a Query parameter whose value is null, so a null query sends the search with
     * no query parameter at all.
     */
    @GET("api/v1/stores")
    Observable<List<StoresResponse>> searchStores(@Header("Authorization") String authToken, @Query("query") String query);

    /**
     * getNews and openNews start with a slash, unlike their neighbours, so they resolve from the
     * host root; if the base URL had its own path prefix, these two would fall outside it.
     */
    @GET("/api/v1/news")
    Observable<List<NewsResponse>> getNews(@Header("Authorization") String authToken, @Query("country") String countryIsoCode);

    @POST("/api/v1/news/open")
    Observable<NewsOpenResponse> openNews(@Header("Authorization") String authToken, @Body NewsOpenRequest newsOpenRequest);

    /**
     * Takes only the header; the read-all action is implied by the path, so no body is sent.
     */
    @POST("api/v1/news/read-all")
    Observable<AllNewsReadResponse> markAllNewsRead(@Header("Authorization") String authToken);

    @GET("api/v1/app/frontpage")
    Observable<GetFrontpageResponse> getFrontPage(@Header("Authorization") String authToken, @Query("country") String countryIsoCode);

    @GET("api/v1/app/texts")
    Observable<AppTextResponse> getAppTexts(@Header("Authorization") String authToken);

    @POST("api/v1/games/open")
    Observable<GamesOverviewOpenResponse> openGamesOverview(@Header("Authorization") String authToken);

    /**
     * PATCH is used on an add path; the body carries the push token to register.
     */
    @PATCH("api/v1/push/token/add")
    Observable<UpdatePushTokenResponse> addPushToken(@Header("Authorization") String authToken, @Body UpdatePushTokenRequest request);

    @POST("api/v1/games/scanqrcode")
    Observable<QrGameResponse> scanQrCode(@Header("Authorization") String authToken, @Body QrGameRequest qrGameRequest);

    @POST("api/v1/vouchers/use")
    Observable<UseVoucherResponse> useVoucher(@Header("Authorization") String authToken, @Body UseVoucherRequest request);

    @GET("api/v1/vouchers")
    Observable<VoucherResponse> getVouchers(@Header("Authorization") String authToken);

    @POST("api/v1/vouchers/set-seen")
    Observable<VoucherSeenResponse> setVoucherSeen(@Header("Authorization") String authToken);

    /**
     * Preplay check that runs before startWelviNor; both share the games path prefix but use
     * different endpoints.
     */
    @POST("api/v1/games/preplay")
    Observable<PreWelviNorCheckResponse> preWelviNorCheck(@Header("Authorization") String authToken, @Body PreWelviNorCheckRequest request);

    /**
     * Six methods POST the same StartGameRequest to this path; they differ only in the response
     * type that Gson parses the reply into, so the caller must choose the method that matches the
     * kind of game being started.
     */
    @POST("api/v1/games/play")
    Observable<WelviNorResponse> startWelviNor(@Header("Authorization") String authToken, @Body StartGameRequest request);

    @POST("api/v1/games/play")
    Observable<ScratchGameResponse> startScratchGame(@Header("Authorization") String authToken, @Body StartGameRequest request);

    /**
     * PATCH on the same play path marks a game as played, while score updates go to the separate
     * score path.
     */
    @PATCH("api/v1/games/play")
    Observable<SetGamePlayedResponse> setGamePlayed(@Header("Authorization") String authToken, @Body SetGamePlayedRequest setGamePlayedRequest);

    @PATCH("api/v1/games/score")
    Observable<SetGamePlayedWithScoreResponse> updateGameScore(@Header("Authorization") String authToken, @Body SetGamePlayedWithScoreRequest setGamePlayedWithScoreRequest);

    @POST("api/v1/games/play")
    Observable<StartWebGameResponse> startWebGame(@Header("Authorization") String authToken, @Body StartGameRequest request);

    @POST("api/v1/games/play")
    Observable<YellingGameResponse> startYellingGame(@Header("Authorization") String authToken, @Body StartGameRequest request);

    @POST("api/v1/games/play")
    Observable<WinReceiptResponse> startWinReceiptGame(@Header("Authorization") String authToken, @Body StartGameRequest request);

    @POST("api/v1/games/play")
    Observable<StartQrGameResponse> startQrGame(@Header("Authorization") String authToken, @Body StartGameRequest request);

    /**
     * Header only, no body; the server tells the sessions apart by the token.
     */
    @POST("api/v1/user/session/start")
    Observable<StartSessionResponse> startSession(@Header("Authorization") String authToken);

    @POST("api/v1/user/push/state")
    Observable<DidAcceptPushResponse> setDidAcceptPush(@Header("Authorization") String authToken, @Body DidAcceptPushRequest request);

    /**
     * Static helpers that take the service as their first argument plus a bit mask of omitted
     * arguments. A non-null final argument is always rejected with UnsupportedOperationException.
     */
    public abstract class DefaultImpls {
        // Bit 2 of the mask marks an omitted country; the stored one is used instead.
        public static Observable<GetFrontpageResponse> getFrontPage(RestService restService, String authToken, String countryIsoCode, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFrontPage");
            } else if ((mask & 2) != 0) {
                // The fallback is read from getLanguage, so the value sent as country is whatever
                // that stored setting holds.
                countryIsoCode = PrefsManager.INSTANCE.getLanguage();
            }
            // Example: mask 2 gives 2 & 2 = 2, so the stored value replaces the passed country;
            // mask 0 or 1 gives 0, so the passed value is sent unchanged.
            return restService.getFrontPage(authToken, countryIsoCode);
        }

        /**
         * Same rule as getFrontPage: mask 3 has bit 2 set, so the country comes from getLanguage;
         * mask 1 keeps the passed value, and if that value is null, the country query is left off
         * entirely.
         */
        public static Observable<List<NewsResponse>> getNews(RestService restService, String authToken, String countryIsoCode, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
            } else if ((mask & 2) != 0) {
                countryIsoCode = PrefsManager.INSTANCE.getLanguage();
            }
            return restService.getNews(authToken, countryIsoCode);
        }
    }
}
