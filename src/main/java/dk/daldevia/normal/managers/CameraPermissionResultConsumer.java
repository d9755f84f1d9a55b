package dk.daldevia.normal.managers;

import kotlin.jvm.internal.Intrinsics;

import lc.t_2;

import oc.e_2;

import z8.a_2;

/**
 * Passes each permission result to the Single's emitter as a PermissionState.
 */
final class CameraPermissionResultConsumer implements e_2 {
    final t_2 emitter;
    final PermissionManager manager;

    CameraPermissionResultConsumer(t_2 emitter, PermissionManager manager) {
        this.emitter = emitter;
        this.manager = manager;
    }

    @Override
    public void a(Object value) {
        dispatch((a_2) value);
    }

    public final void dispatch(a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        t_2 target = this.emitter;
        // Mapping goes through PermissionManager so both permissions share the same state rules.
        target.d(PermissionManager.resolvePermissionState(manager, it));
    }
}
