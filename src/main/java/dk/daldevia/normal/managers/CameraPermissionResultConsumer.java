/*
 * Receives a Permission result from an RxPermissions request and completes the waiting Single with
 * the PermissionState that PermissionManager derives from it; once the Single has succeeded,
 * RxJava ignores any further onSuccess calls.
 */
package dk.daldevia.normal.managers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.functions.Consumer;

import com.tbruyelle.rxpermissions3.Permission;

final class CameraPermissionResultConsumer implements Consumer {
    final SingleEmitter emitter;
    final PermissionManager manager;

    CameraPermissionResultConsumer(SingleEmitter emitter, PermissionManager manager) {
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
