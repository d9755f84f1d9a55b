package profile.edit;

import dk.daldevia.normal.managers.UserManager;
import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Second step of the country update chain. It discards the update response and continues with the
 * user reset from UserManager.
 */
final class CountryListSource implements Function {
    public static final CountryListSource INSTANCE = new CountryListSource();

    CountryListSource() {
    }

    @Override
    public Object apply(Object obj) {
        return getCountries((UpdateUserResponse) obj);
    }

    public final ObservableSource getCountries(UpdateUserResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UserManager.INSTANCE.resetUser();
    }
}
