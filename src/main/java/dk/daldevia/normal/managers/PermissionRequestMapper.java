/*
 * Maps each emission of the push-prompt subject to a Single of the permission state, and asks the
 * system only when the runtime check applies.
 */
package dk.daldevia.normal.managers;

import android.os.Build;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class PermissionRequestMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * Captured when the mapper is built, so it reflects the check made just before subscribing,
     * not the state when a value arrives.
     */
    final boolean hasPermission;
    final PushPermissionManager pushPermissionManager;

    PermissionRequestMapper(boolean hasPermission, PushPermissionManager pushPermissionManager) {
        this.hasPermission = hasPermission;
        this.pushPermissionManager = pushPermissionManager;
    }

    @Override
    public Object apply(Object o) {
        return resolvePermission((Boolean) o);
    }

    /**
     * Ignores the Boolean. On API 33 (TIRAMISU) or later without permission it asks
     * PermissionManager for notification permission. Otherwise it emits granted at once, since
     * earlier versions have no runtime notification permission.
     */
    public final SingleSource resolvePermission(Boolean it){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPermission) {
            return PushPermissionManager.getPermissionManager(pushPermissionManager).requestNotificationPermission();
        } else {
            return Single.just(PermissionManager.PermissionState.GrantedState.INSTANCE);
        }
    }
}
