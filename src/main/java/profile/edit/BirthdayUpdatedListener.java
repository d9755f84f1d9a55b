/*
 * Shared RxJava success callback for the birthday update request. The UpdateUserResponse is
 * null-checked but not otherwise read, and a debug entry wrapping a new Throwable with a fixed
 * message is logged through Timber.
 */
package profile.edit;

import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class BirthdayUpdatedListener implements Consumer {
    public static final BirthdayUpdatedListener INSTANCE = new BirthdayUpdatedListener();

    BirthdayUpdatedListener() {
    }

    @Override
    public void accept(Object obj) {
        onBirthdayUpdated((UpdateUserResponse) obj);
    }

    public final void onBirthdayUpdated(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.d(new Throwable("Birthday updated!"));
    }
}
