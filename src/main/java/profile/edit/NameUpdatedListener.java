/*
 * Success callback for each name update request from the debounced name stream. The response is
 * null-checked and not read, and a debug entry wrapping a fixed-message Throwable is logged.
 */
package profile.edit;

import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class NameUpdatedListener implements Consumer {
    public static final NameUpdatedListener INSTANCE = new NameUpdatedListener();

    NameUpdatedListener() {
    }

    @Override
    public void accept(Object obj) {
        onNameUpdated((UpdateUserResponse) obj);
    }

    public final void onNameUpdated(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.d(new Throwable("User name updated!"));
    }
}
