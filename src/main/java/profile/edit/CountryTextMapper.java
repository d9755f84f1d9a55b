/*
 * Third step of the country update chain. It receives the Optional emitted by UserResetSource's
 * source and does not read it. It returns the app texts request, which is made with the auth token
 * stored in PrefsManager.
 */
package profile.edit;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.Optional;

import io.reactivex.rxjava3.functions.Function;
import app.network.ApiClient;
import io.reactivex.rxjava3.core.ObservableSource;

final class CountryTextMapper implements Function {
    public static final CountryTextMapper INSTANCE = new CountryTextMapper();

    CountryTextMapper() {
    }

    @Override
    public Object apply(Object obj) {
        return loadCountryText((Optional) obj);
    }

    public final ObservableSource loadCountryText(Optional optional) {
        return ApiClient.INSTANCE.getRestService().getAppTexts(PrefsManager.INSTANCE.getAuthToken());
    }
}
