/*
 * Completes a notification-permission Single with the PermissionState derived from the Permission
 * that RxPermissions emits. After that first onSuccess the Single is finished, and RxJava ignores
 * any later calls.
 */
package dk.daldevia.normal.managers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.functions.Consumer;

import com.tbruyelle.rxpermissions3.Permission;

final class NotificationPermissionResultConsumer implements Consumer {
    final SingleEmitter emitter;
    final PermissionManager manager;

    NotificationPermissionResultConsumer(SingleEmitter emitter, PermissionManager manager) {
        this.emitter = emitter;
        this.manager = manager;
    }

    @Override
    public void accept(Object value) {
        dispatch((Permission) value);
    }

    public final void dispatch(Permission it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.emitter.onSuccess(PermissionManager.resolvePermissionState(manager, it));
    }
}
