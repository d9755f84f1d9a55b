package dk.daldevia.normal.managers;

import kotlin.jvm.internal.Intrinsics;

import oc.e_2;

import pi.a_2;

/**
 * Error handler for the camera request; it logs and emits nothing.
 */
final class CameraPermissionErrorConsumer implements e_2 {
    public static final CameraPermissionErrorConsumer INSTANCE = new CameraPermissionErrorConsumer();

    CameraPermissionErrorConsumer() {
    }

    @Override
    public void a(Object value) {
        logError((Throwable) value);
    }

    public final void logError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Logs only when a_2.f() is positive; the throwable is logged and also appended to the
        // message.
        if (a_2.f() > 0) {
            a_2.d(it, "Error on askForCameraPermission: " + it);
        }
    }
}
