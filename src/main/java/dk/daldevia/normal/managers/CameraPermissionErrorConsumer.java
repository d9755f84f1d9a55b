package dk.daldevia.normal.managers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Error handler for the camera request; it logs and emits nothing.
 */
final class CameraPermissionErrorConsumer implements Consumer {
    public static final CameraPermissionErrorConsumer INSTANCE = new CameraPermissionErrorConsumer();

    CameraPermissionErrorConsumer() {
    }

    @Override
    public void accept(Object value) {
        logError((Throwable) value);
    }

    public final void logError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Logs only when Timber.treeCount() is positive; the throwable is logged and also appended to the
        // message.
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Error on askForCameraPermission: " + it);
        }
    }
}
