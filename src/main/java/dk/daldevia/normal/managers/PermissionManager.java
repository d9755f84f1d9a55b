package dk.daldevia.normal.managers;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lc.s_2;
import lc.t_2;

public final class PermissionManager {

    /**
     * Closed set of outcomes: the private constructor limits subclasses to the three singletons
     * below.
     */
    public static abstract class PermissionState {

        private PermissionState() {
        }

        public static final class DeniedState extends PermissionState {
            public static final DeniedState INSTANCE = new DeniedState();

            private DeniedState() {
                super(null);
            }
        }

        public static final class GrantedState extends PermissionState {
            public static final GrantedState INSTANCE = new GrantedState();

            private GrantedState() {
                super(null);
            }
        }

        public static final class ShowRationaleState extends PermissionState {
            public static final ShowRationaleState INSTANCE = new ShowRationaleState();

            private ShowRationaleState() {
                super(null);
            }
        }

        public PermissionState(DefaultConstructorMarker defaultArgs) {
            this();
        }
    }

    /**
     * Static bridge so the result consumers can reach the private mapPermissionState.
     */
    public static final PermissionState resolvePermissionState(PermissionManager manager, z8.a_2 permission) {
        return manager.mapPermissionState(permission);
    }

    private static final void subscribeCameraPermission(z8.b_2 rxPermission, PermissionManager manager, t_2 emitter) {
        Intrinsics.checkNotNullParameter(rxPermission, "$rxPermission");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Errors here are only logged through CameraPermissionErrorConsumer.
        rxPermission.n("android.permission.CAMERA").d(new CameraPermissionResultConsumer(emitter, manager), CameraPermissionErrorConsumer.INSTANCE);
    }

    /**
     * b takes precedence; c alone gives ShowRationaleState, and neither gives DeniedState.
     */
    private final PermissionState mapPermissionState(z8.a_2 permission) {
        if (permission.b) {
            return PermissionState.GrantedState.INSTANCE;
        }
        if (permission.b || permission.c) 
            return PermissionState.ShowRationaleState.INSTANCE;
        return PermissionState.DeniedState.INSTANCE;
    }

    /**
     * The request runs on each subscription, not when this method is called; rxPermission is
     * resolved once per call.
     */
    public final s_2 requestCameraPermission() {
        z8.b_2 rxPermission = (z8.b_2) ji.b_2.a.a().get().d().c().f(Reflection.getOrCreateKotlinClass(z8.b_2.class), null, null);
        PermissionManager manager = this;
        s_2 single = s_2.c(emitter -> subscribeCameraPermission(rxPermission, manager, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    private static final void subscribeNotificationPermission(z8.b_2 rxPermission, PermissionManager manager, t_2 emitter) {
        Intrinsics.checkNotNullParameter(rxPermission, "$rxPermission");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        rxPermission.n("android.permission.POST_NOTIFICATIONS").e(new NotificationPermissionResultConsumer(emitter, manager));
    }

    /**
     * The request runs on each subscription, and no error consumer is passed for this request.
     */
    public final s_2 requestNotificationPermission() {
        z8.b_2 rxPermission = (z8.b_2) ji.b_2.a.a().get().d().c().f(Reflection.getOrCreateKotlinClass(z8.b_2.class), null, null);
        PermissionManager manager = this;
        s_2 single = s_2.c(emitter -> subscribeNotificationPermission(rxPermission, manager, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    public final boolean hasCameraPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
    }

    public final boolean hasNotificationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so earlier versions count
        // as granted.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        return true;
    }
}
