/*
 * Each update method fills just one field of an UpdateUserRequest and sends it with the auth token
 * read at call time. The country list request uses the same token. refreshUser resets the user
 * held by UserManager.
 */
package profile.edit;

import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.managers.UserManager;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.Gender;
import dk.daldevia.normal.model.Language;
import dk.daldevia.normal.model.UpdateUserRequest;
import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;
import java.util.List;

/**
 * The profile's server calls: the country list and one user update per edited field, each with
 * the stored auth token.
 */
final class ProfileRepository {
    Observable<List<CountryResponse>> getCountries() {
        return ApiClient.INSTANCE.getRestService().getCountries(PrefsManager.INSTANCE.getAuthToken());
    }

    /** Sent only once the user accepted the e-mail terms, so the consent goes with it. */
    Observable<UpdateUserResponse> updateEmail(String email) {
        return update(new UpdateUserRequest(null, null, null, email, true, null, null, null));
    }

    Observable<UpdateUserResponse> updateName(String name) {
        return update(new UpdateUserRequest(name, null, null, null, null, null, null, null));
    }

    Observable<UpdateUserResponse> updateCountry(Language language) {
        // The country is sent as the language's getLanguage() value.
        return update(new UpdateUserRequest(null, null, null, null, null, language.getLanguage(), null, null));
    }

    Observable<UpdateUserResponse> updateGender(Gender gender) {
        // The enum constant's name in lower case; Locale.ROOT keeps the device's language from
        // changing the letters, as a Turkish locale would do for I.
        return update(new UpdateUserRequest(null, null, gender.name().toLowerCase(java.util.Locale.ROOT), null, null, null, null, null));
    }

    Observable<UpdateUserResponse> updateBirthday(Date birthday) {
        return update(new UpdateUserRequest(null, birthday, null, null, null, null, null));
    }

    void refreshUser() {
        UserManager.INSTANCE.resetUser();
    }

    /**
     * The token is read on each call, so a token stored after this object was made is still used.
     */
    private static Observable<UpdateUserResponse> update(UpdateUserRequest request) {
        return ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), request);
    }
}
