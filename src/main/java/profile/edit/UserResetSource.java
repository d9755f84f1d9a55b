/*
 * Second step of the country update chain. The update response is null-checked and replaced by
 * UserManager's resetUser source, whose emissions CountryTextMapper then receives as an Optional.
 */
package profile.edit;

import dk.daldevia.normal.managers.UserManager;
import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableSource;

final class UserResetSource implements Function {
    public static final UserResetSource INSTANCE = new UserResetSource();

    UserResetSource() {
    }

    @Override
    public Object apply(Object obj) {
        return resetUser((UpdateUserResponse) obj);
    }

    public final ObservableSource resetUser(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UserManager.INSTANCE.resetUser();
    }
}
