/*
 * Builds the app's one HTTP stack and keeps it in static fields. init assembles a Gson instance
 * with a custom Date adapter, an OkHttp client with three interceptors, and a Retrofit instance
 * whose RestService proxy the rest of the app calls. init must run before getRetrofit or
 * getRestService, because both throw while their field is still null. AuthInterceptor reads the
 * service back through INSTANCE during a token refresh, so the refresh uses whatever service the
 * latest init call stored.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    /**
     * Single shared instance with a private constructor; the fields it works on are static, so
     * access through INSTANCE and direct field access see the same values.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Public and static, so other code can also assign it directly and bypass the non-null check
     * in setRestService.
     */
    public static RestService restService;
    public static Retrofit retrofit;

    /**
     * Written only by init; each call to init replaces it with a newly built client.
     */
    private static OkHttpClient client;

    private ApiClient() {
    }

    /**
     * Returns the stored service, or throws an uninitialized-property exception when init has not
     * run yet; the return null after the throw is never reached.
     */
    public final RestService getRestService() {
        RestService restService2 = restService;
        if (restService2 != null) {
            return restService2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("restService");
        return null;
    }

    public final void setRestService(RestService restService2) {
        Intrinsics.checkNotNullParameter(restService2, "<set-?>");
        restService = restService2;
    }

    public final Retrofit getRetrofit() {
        Retrofit retrofit2 = retrofit;
        if (retrofit2 != null) {
            return retrofit2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        return null;
    }

    public final void setRetrofit(Retrofit retrofit2) {
        Intrinsics.checkNotNullParameter(retrofit2, "<set-?>");
        retrofit = retrofit2;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes traffic through without recording headers
        // or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Every Date field in request and response bodies goes through DateAdapter instead of
        // Gson's default date handling.
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both timeouts are sixty seconds; interceptors run in the order they are added.
        client = builder.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).addInterceptor(logging).addInterceptor(new NetworkCheckInterceptor(context)).addInterceptor(new AuthInterceptor(context)).build();
        // Service paths without a leading slash resolve under this base URL's path; paths with one
        // resolve from the host root. The system property api.base.url overrides the default URL.
        Retrofit build = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.retail.example/")).client(client).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        // The Retrofit must be stored first, because the next line reads it back through
        // getRetrofit, which would throw on a null field.
        setRetrofit(build);
        // create returns a proxy that turns each annotated RestService method into a request on
        // the client built above.
        Object create = getRetrofit().create(RestService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        setRestService((RestService)create);
    }
}
