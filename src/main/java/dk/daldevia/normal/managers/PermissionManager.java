/*
 * Turns runtime requests for the camera permission and the notification permission into RxJava
 * Singles that emit one PermissionState, and offers synchronous checks of both. Each request
 * method fetches RxPermissions from Koin's root scope when it is called. Single.create defers the
 * actual request until subscription, so each subscriber triggers its own request. The result
 * consumers reach the private mapping through the static resolvePermissionState.
 */
package dk.daldevia.normal.managers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import org.koin.mp.KoinPlatformTools;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

public final class PermissionManager {

    /**
     * A closed set of outcomes: the constructor is private and each nested state is one shared
     * INSTANCE, so callers can compare by identity or instanceof.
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

        /**
         * Lets the nested states call super(null) despite the private no-argument constructor.
         */
        public PermissionState(DefaultConstructorMarker defaultArgs) {
            this();
        }
    }

    /**
     * Static bridge so the consumer classes, which are separate classes in this package, can reach
     * the private mapPermissionState.
     */
    public static final PermissionState resolvePermissionState(PermissionManager manager, Permission permission) {
        return manager.mapPermissionState(permission);
    }

    private static final void subscribeCameraPermission(RxPermissions rxPermission, PermissionManager manager, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(rxPermission, "$rxPermission");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // requestEach emits one Permission per requested name, so this single name gives one
        // result; errors go to CameraPermissionErrorConsumer, which logs them.
        rxPermission.requestEach("android.permission.CAMERA").subscribe(new CameraPermissionResultConsumer(emitter, manager), CameraPermissionErrorConsumer.INSTANCE);
    }

    /**
     * granted takes precedence; shouldShowRequestPermissionRationale alone gives ShowRationaleState, and neither gives DeniedState.
     */
    private final PermissionState mapPermissionState(Permission permission) {
        if (permission.granted) {
            return PermissionState.GrantedState.INSTANCE;
        }
        if (permission.granted || permission.shouldShowRequestPermissionRationale) 
            return PermissionState.ShowRationaleState.INSTANCE;
        return PermissionState.DeniedState.INSTANCE;
    }

    public final Single requestCameraPermission() {
        // RxPermissions is looked up when this method is called, not when the Single is
        // subscribed.
        RxPermissions rxPermission = (RxPermissions) KoinPlatformTools.INSTANCE.defaultContext().get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RxPermissions.class), null, null);
        Single single = Single.create(emitter -> subscribeCameraPermission(rxPermission, this, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    private static final void subscribeNotificationPermission(RxPermissions rxPermission, PermissionManager manager, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(rxPermission, "$rxPermission");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Same single-name request as for the camera, handled by
        // NotificationPermissionResultConsumer.
        rxPermission.requestEach("android.permission.POST_NOTIFICATIONS").subscribe(new NotificationPermissionResultConsumer(emitter, manager));
    }

    public final Single requestNotificationPermission() {
        RxPermissions rxPermission = (RxPermissions) KoinPlatformTools.INSTANCE.defaultContext().get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RxPermissions.class), null, null);
        Single single = Single.create(emitter -> subscribeNotificationPermission(rxPermission, this, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    public final boolean hasCameraPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks the current grant without showing a dialog; any result other than
        // PERMISSION_GRANTED counts as missing.
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasNotificationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Below API level TIRAMISU, posting notifications is not a runtime permission, so there is
        // nothing to ask and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
