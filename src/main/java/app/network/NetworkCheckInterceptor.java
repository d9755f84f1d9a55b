/*
 * Checks connectivity before each request on the shared client. When no network is found it logs
 * an error and posts NoNetworkEvent on the default EventBus, but it still passes the request on,
 * so any real failure comes from the network layer.
 */
package app.network;

import android.content.Context;

import dk.daldevia.normal.model.NoNetworkEvent;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import extensions.ContextUtils;

public final class NetworkCheckInterceptor implements Interceptor {
    private final Context context;

    public NetworkCheckInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Without a connection the app is notified, but the request still goes ahead.
        if (!ContextUtils.isNetworkAvailable(this.context)) {
            Throwable throwable = new Throwable("No network");
            Timber.e(throwable);
            // One shared event instance is posted each time, so subscribers cannot tell which
            // request triggered it.
            EventBus.getDefault().post(NoNetworkEvent.INSTANCE);
        }
        return chain.proceed(request);
    }
}
