package dk.daldevia.normal.managers;

import android.os.Build;

import lc.s_2;
import lc.w_2;

/**
 * Maps each subject value to a permission result. The value itself is ignored.
 */
final class PermissionRequestMapper implements oc.h_2 {

    final boolean hasPermission;
    final PushPermissionManager pushPermissionManager;

    PermissionRequestMapper(boolean hasPermission, PushPermissionManager pushPermissionManager) {
        this.hasPermission = hasPermission;
        this.pushPermissionManager = pushPermissionManager;
    }

    @Override
    public Object a(Object o) {
        return resolvePermission((Boolean) o);
    }

    public final w_2 resolvePermission(Boolean it){
        // Notification permission needs a runtime request only from API 33. Below that, or when
        // permission is already held, a granted state is emitted directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPermission) {
            return PushPermissionManager.getPermissionManager(pushPermissionManager).requestNotificationPermission();
        } else {
            w_2 granted = s_2.f(PermissionManager.PermissionState.GrantedState.INSTANCE);
            return granted;
        }
    }
}
