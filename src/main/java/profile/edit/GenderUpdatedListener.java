/*
 * Shared RxJava success callback for the gender update request. The response is null-checked but
 * not otherwise read, and a debug entry wrapping a new Throwable with a fixed message is logged.
 */
package profile.edit;

import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class GenderUpdatedListener implements Consumer {
    public static final GenderUpdatedListener INSTANCE = new GenderUpdatedListener();

    GenderUpdatedListener() {
    }

    @Override
    public void accept(Object obj) {
        onGenderUpdated((UpdateUserResponse) obj);
    }

    public final void onGenderUpdated(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.d(new Throwable("Gender updated!"));
    }
}
