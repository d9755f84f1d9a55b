/*
 * Backs the profile edit screen. Each edit changes a local UserPretty at once, then goes out
 * through ProfileRepository, and results reach the view as ProfileEvent values on eventSubject or
 * as destinations on the inherited navigation subject. Name and e-mail edits pass through
 * PublishSubjects debounced by two seconds, so only the last value after a pause is handled.
 * Gender, birthday and country are sent straight away. A country change runs a three-step chain
 * that ends in a RestartApp event, and restartAppDelayed then navigates after one second.
 */
package profile.edit;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.DateSimple;
import dk.daldevia.normal.model.ErrorMessageString;
import dk.daldevia.normal.model.Gender;
import dk.daldevia.normal.model.Language;
import dk.daldevia.normal.model.UpdateUserResponse;
import dk.daldevia.normal.model.UserPretty;

import common.BaseViewModel;
import ui.ViewUtilsKt;
import extensions.DateUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import app.navigation.destination.Destination;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import subjects.MutableValue;
import io.reactivex.rxjava3.subjects.PublishSubject;
import rx.RequestRunner;
import util.TimeZoneProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProfileEditViewModel extends BaseViewModel {
    /**
     * Name edits from updateName. The subscription made in the constructor debounces them and
     * turns each surviving value into an update request.
     */
    private final PublishSubject<String> nameSubject;
    /**
     * E-mail edits from setEmail, debounced and filtered in observeEmailInput. Values here are
     * only validated; none is sent to the server from this stream.
     */
    private final PublishSubject<String> emailSubject;
    /**
     * Quiet period shared by both input streams: a value is handled only after 2000 ms pass with
     * no newer value.
     */
    private final long debounceMillis;
    private final ProfileRepository repository;
    /**
     * Working copy of the profile, never null after construction. Each update method changes it
     * before its request runs, so a failed request still leaves the local value changed.
     */
    private UserPretty user;
    /**
     * Last birthday picked here. It stays null until updateBirthday runs, which makes
     * showBirthdayPicker fall back to its default date.
     */
    private Date birthday;
    /**
     * Channel for ProfileEvent values posted to the view. It is exposed through getEventSubject so
     * the inner callbacks can post on it.
     */
    private final MutableValue eventSubject;

    /**
     * Each nested subclass calls the marker constructor with null, and that constructor only
     * delegates to the private one.
     */
    public abstract static class ProfileEvent {
        private ProfileEvent() {
        }

        public ProfileEvent(DefaultConstructorMarker defaultArgs) {
            this();
        }

        /**
         * Carries the user to display. Equality and hashCode depend on data alone.
         */
        public static final class UserLoaded extends ProfileEvent {
            private final UserPretty data;

            public UserLoaded(UserPretty data) {
                super(null);
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }

            public final UserPretty getData() {
                return this.data;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProfileEvent.UserLoaded)) {
                    return false;
                }
                ProfileEvent.UserLoaded otherLoaded = (ProfileEvent.UserLoaded) other;
                if (!Intrinsics.areEqual(this.data, otherLoaded.data)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.data.hashCode();
            }

            @Override
            public String toString() {
                return "User(data=" + this.data + ")";
            }
        }

        /**
         * Field-less singleton with a private constructor. Without an equals override it compares
         * by identity, which works because INSTANCE is its only instance.
         */
        public static final class CountriesLoaded extends ProfileEvent {
            public static final ProfileEvent.CountriesLoaded INSTANCE = new ProfileEvent.CountriesLoaded();

            private CountriesLoaded() {
                super(null);
            }
        }

        /**
         * Posted once a country change has stored the new app texts. language is the same object
         * that was passed to updateCountry.
         */
        public static final class RestartApp extends ProfileEvent {
            private final Language language;

            public RestartApp(Language language) {
                super(null);
                Intrinsics.checkNotNullParameter(language, "language");
                this.language = language;
            }

            public final Language getLanguage() {
                return this.language;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProfileEvent.RestartApp)) {
                    return false;
                }
                ProfileEvent.RestartApp otherRestart = (ProfileEvent.RestartApp) other;
                if (!Intrinsics.areEqual(this.language, otherRestart.language)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.language.hashCode();
            }

            @Override
            public String toString() {
                return "RestartApp(language=" + this.language + ")";
            }
        }

        /**
         * Singleton with a private constructor, posted by dismissDialog.
         */
        public static final class CloseDialog extends ProfileEvent {
            public static final ProfileEvent.CloseDialog INSTANCE = new ProfileEvent.CloseDialog();

            private CloseDialog() {
                super(null);
            }
        }

        /**
         * Carries a string resource id. Two errors are equal when their ids match, as with two
         * R.string.email_error events.
         */
        public static final class Error extends ProfileEvent {
            private final int resId;

            public Error(int resId) {
                super(null);
                this.resId = resId;
            }

            public final int getResId() {
                return this.resId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProfileEvent.Error)) {
                    return false;
                }
                ProfileEvent.Error otherError = (ProfileEvent.Error) other;
                return this.resId == otherError.resId;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(this.resId);
            }

            @Override
            public String toString() {
                return "Error(resId=" + this.resId + ")";
            }
        }

        /**
         * startDate keeps Calendar's zero-based month, as built by showBirthdayPicker.
         */
        public static final class BirthdayPicker extends ProfileEvent {
            private final DateSimple startDate;

            public BirthdayPicker(DateSimple startDate) {
                super(null);
                Intrinsics.checkNotNullParameter(startDate, "startDate");
                this.startDate = startDate;
            }

            public final DateSimple getStartDate() {
                return this.startDate;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProfileEvent.BirthdayPicker)) {
                    return false;
                }
                ProfileEvent.BirthdayPicker otherPicker = (ProfileEvent.BirthdayPicker) other;
                if (!Intrinsics.areEqual(this.startDate, otherPicker.startDate)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.startDate.hashCode();
            }

            @Override
            public String toString() {
                return "Birthday(startDate=" + this.startDate + ")";
            }
        }

        /**
         * Singleton with a private constructor, posted by onLanguageClick when the user may change
         * language.
         */
        public static final class OpenLanguages extends ProfileEvent {
            public static final ProfileEvent.OpenLanguages INSTANCE = new ProfileEvent.OpenLanguages();

            private OpenLanguages() {
                super(null);
            }
        }

        /**
         * Sets the e-mail field's text. This view model only ever posts an empty string, which
         * clears the field after an address is refused or declined.
         */
        public static final class EmailInput extends ProfileEvent {
            private final String text;

            public EmailInput(String text) {
                super(null);
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
            }

            public final String getText() {
                return this.text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProfileEvent.EmailInput)) {
                    return false;
                }
                ProfileEvent.EmailInput otherInput = (ProfileEvent.EmailInput) other;
                if (!Intrinsics.areEqual(this.text, otherInput.text)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.text.hashCode();
            }

            @Override
            public String toString() {
                return "EmailInput(text=" + this.text + ")";
            }
        }
    }

    public ProfileEditViewModel(UserPretty userData) {
        this.repository = new ProfileRepository();
        this.debounceMillis = 2000L;
        UserPretty resolvedUser = userData;
        // A null userData is replaced by a blank UserPretty, so the setters called on user later
        // never meet null.
        if (resolvedUser == null) {
            resolvedUser = new UserPretty(null, null, null, null, null, null, null, null, false, null, null, null, 0, false, false, 32767, null);
        }
        this.user = resolvedUser;
        // Both input subjects and eventSubject are created before the calls below, because those
        // calls subscribe to them or post on them.
        PublishSubject<String> nameSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(nameSubject, "create(...)");
        this.nameSubject = nameSubject;
        PublishSubject<String> emailSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(emailSubject, "create(...)");
        this.emailSubject = emailSubject;
        MutableValue eventSubject = MutableValue.create();
        Intrinsics.checkNotNullExpressionValue(eventSubject, "create(...)");
        this.eventSubject = eventSubject;
        // Order: the starting user is posted as the first event, then the two input streams are
        // subscribed, and the country list is requested last.
        emitUser();
        observeNameInput();
        observeEmailInput();
        fetchCountries();
    }

    private final void emitUser() {
        this.eventSubject.setValue(new ProfileEvent.UserLoaded(this.user));
    }

    private final void fetchCountries() {
        // On success, CountriesSuccessHandler stores the languages and posts CountriesLoaded. On
        // failure the error is only logged and no event is posted.
        RequestRunner.run(this.repository.getCountries(), FetchCountriesErrorHandler.INSTANCE, null, new CountriesSuccessHandler(), 2, null);
    }

    /**
     * Called only from updateMarketing when the marketing choice is true. A successful request may
     * refresh the user, while error code 117 shows a message and clears the field.
     */
    private final void submitEmail(String email) {
        this.repository.updateEmail(email).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onSuccess((UpdateUserResponse) obj);
            }

            public final void onSuccess(UpdateUserResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Timber.d(new Throwable("Email updated!"));
                ProfileEditViewModel.onEmailUpdated(ProfileEditViewModel.this, it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                onError((Throwable) obj);
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // When the error response has no code, or any code other than 117, the error is
                // only logged below.
                Integer code = ViewUtilsKt.throwableToErrorResponse(it).getCode();
                // 117: the e-mail address is already in use
                if (code != null && code.intValue() == 117) {
                    // The message text comes from the stored app texts. The following
                    // EmailInput("") event then clears the e-mail field.
                    ProfileEditViewModel.this.getErrorSubject().onNext(new ErrorMessageString(PrefsManager.INSTANCE.getAppText().getErrorTextEmailAlreadyUsed(), 0L, null, 6, null));
                    ProfileEditViewModel.this.getEventSubject().setValue(new ProfileEvent.EmailInput(""));
                }
                // Logging runs for every error, including code 117.
                if (Timber.treeCount() > 0) {
                    Timber.e(it, "Update email and marketing error");
                }
            }
        });
    }

    /**
     * Inner rather than static so that it can post on the enclosing view model's eventSubject. As
     * a Kotlin arity-one function it returns Unit.
     */
    final class CountriesSuccessHandler extends Lambda implements Function1 {
        CountriesSuccessHandler() {
            super(1);
        }

        public final void handleCountries(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LanguageManager languageManager = LanguageManager.INSTANCE;
            // A List is a Collection, so the capacity equals the list size and 10 is only the
            // fallback. For example, three countries give three Language objects in the same
            // order.
            ArrayList languages = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (Object item : it) {
                CountryResponse country = (CountryResponse) item;
                languages.add(new Language(country));
            }
            // The languages are stored before CountriesLoaded is posted, so anything reacting to
            // the event finds the new list already in LanguageManager.
            languageManager.setLanguages(languages);
            ProfileEditViewModel.this.getEventSubject().setValue(ProfileEvent.CountriesLoaded.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            handleCountries((List) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets the anonymous success callback in submitEmail reach the private
     * handleEmailUpdated.
     */
    public static final void onEmailUpdated(ProfileEditViewModel profileEditViewModel, UpdateUserResponse updateUserResponse) {
        profileEditViewModel.handleEmailUpdated(updateUserResponse);
    }

    /**
     * The response is not read. The user is refreshed only when preferences mark the e-mail as not
     * added at sign-up.
     */
    private final void handleEmailUpdated(UpdateUserResponse response) {
        PrefsManager prefs = PrefsManager.INSTANCE;
        if (prefs.isEmailNotAddedSignup()) {
            this.repository.refreshUser();
        }
    }

    private final void observeEmailInput() {
        this.emailSubject.debounce(this.debounceMillis, TimeUnit.MILLISECONDS).filter(ContainsDotPredicate.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onEmailInput((String) obj);
            }

            public final void onEmailInput(String text) {
                Intrinsics.checkNotNull(text);
                // An address that passes isValidEmail opens the terms screen. Other dotted text,
                // such as "a.b", posts Error with the email_error string.
                if (text.length() == 0 || ViewUtilsKt.isValidEmail(text)) {
                    // The e-mail terms answer with updateMarketing (LoginDestination is the sign-up/log-in modal).
                    ProfileEditViewModel.this.getNavigationSubject().onNext(new Destination.TermsDestination());
                } else {
                    ProfileEditViewModel.this.getEventSubject().setValue(new ProfileEvent.Error(R.string.email_error));
                }
            }
        }, EmailErrorListener.INSTANCE);
    }

    private final void observeNameInput() {
        // Each debounced name becomes an updateName request. flatMap lets requests overlap, so two
        // names debounced apart can both be in flight and finish in either order. A failed request
        // ends the stream for good.
        this.nameSubject.debounce(this.debounceMillis, TimeUnit.MILLISECONDS).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return requestName((String) obj);
            }

            public final ObservableSource requestName(String str) {
                ProfileRepository repository = ProfileEditViewModel.this.getRepository();
                Intrinsics.checkNotNull(str);
                return repository.updateName(str);
            }
        }).subscribe(NameUpdatedListener.INSTANCE, NameErrorListener.INSTANCE);
    }

    /**
     * Public so the anonymous function in observeNameInput can reach the repository.
     */
    public final ProfileRepository getRepository() {
        return this.repository;
    }

    /**
     * Public accessor through which the inner and anonymous callbacks post events.
     */
    public final MutableValue getEventSubject() {
        return this.eventSubject;
    }

    public final void updateCountry(final Language selectedCountry) {
        Intrinsics.checkNotNullParameter(selectedCountry, "selectedCountry");
        // The local country changes before the request starts and stays changed even if the
        // request fails.
        this.user.setCountry(selectedCountry.getLanguage());
        // The chain first updates the country, then resets the user through UserResetSource, then
        // loads app texts through CountryTextMapper. A failure at any step skips the later steps
        // and is only logged by CountryErrorListener.
        this.repository.updateCountry(selectedCountry).flatMap(UserResetSource.INSTANCE).flatMap(CountryTextMapper.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onCountryUpdated((AppTextResponse) obj);
            }

            public final void onCountryUpdated(AppTextResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Timber.d(new Throwable("Country updated!"));
                PrefsManager prefs = PrefsManager.INSTANCE;
                // The new texts are stored and all four balloon progress values are reset to zero,
                // both before RestartApp is posted.
                prefs.setAppText(it);
                prefs.setPreviousFirstBalloonProgress(0.0f);
                prefs.setPreviousSecondBalloonProgress(0.0f);
                prefs.setPreviousThirdBalloonProgress(0.0f);
                prefs.setPreviousFourthBalloonProgress(0.0f);
                ProfileEditViewModel.this.getEventSubject().setValue(new ProfileEvent.RestartApp(selectedCountry));
            }
        }, CountryErrorListener.INSTANCE);
    }

    public final void restartAppDelayed(final Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Waits one second, then switches to the Android main thread and sends
        // AppRestartDestination for the given language.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onTimer((Long) obj);
            }

            public final void onTimer(Long l) {
                ProfileEditViewModel.this.getNavigationSubject().onNext(new Destination.AppRestartDestination(language));
            }
        });
    }

    public final void onLanguageClick() {
        // A user who may change language gets the in-screen list through OpenLanguages. Anyone
        // else is sent to LockedLanguageDestination.
        if (this.user.getCanChangeLanguage()) {
            this.eventSubject.setValue(ProfileEvent.OpenLanguages.INSTANCE);
        } else {
            getNavigationSubject().onNext(new Destination.LockedLanguageDestination());
        }
    }

    public final void selectCountry(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Same effect as calling updateCountry directly.
        updateCountry(language);
    }

    public final void showLanguage(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        getNavigationSubject().onNext(new Destination.LanguageSelectDestination(language));
    }

    public final void close() {
        getNavigationSubject().onNext(new Destination.CodeDestination(0, null, 3, null));
    }

    public final void openDeleteDialog() {
        getNavigationSubject().onNext(new Destination.DeleteDialogDestination());
    }

    public final void openPhoneChange() {
        getNavigationSubject().onNext(new Destination.CodeEntryDestination(R.string.profile_information_change_phone_number));
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // The address is stored locally at once. Validation happens two seconds after the last
        // edit, and nothing is sent until updateMarketing is called with true.
        this.user.setEmail(email);
        this.emailSubject.onNext(email);
    }

    public final void updateMarketing(boolean getMarketing, String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // With true, the marketing choice is recorded and the address goes to submitEmail. With
        // false, the field is cleared with EmailInput(""), and neither the marketing flag nor
        // user's e-mail changes.
        if (getMarketing) {
            this.user.setGetMarketing(getMarketing);
            submitEmail(email);
        } else {
            this.eventSubject.setValue(new ProfileEvent.EmailInput(""));
        }
    }

    public final void updateGender(Gender selectedGender) {
        Intrinsics.checkNotNullParameter(selectedGender, "selectedGender");
        // The local gender changes first. The request's result is only logged by the shared
        // listeners.
        this.user.setGender(selectedGender);
        this.repository.updateGender(selectedGender).subscribe(GenderUpdatedListener.INSTANCE, GenderErrorListener.INSTANCE);
    }

    public final void updateName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The local name changes now, and the request waits for the two-second debounce. Typing
        // "Ann" and then "Anna" quickly sends only "Anna".
        this.user.setName(name);
        this.nameSubject.onNext(name);
    }

    /**
     * Example: picking 17 May 1990 arrives as (1990, 4, 17), and createDate then receives month 5.
     */
    public final void updateBirthday(int year, int month, int day) {
        // month arrives zero-based from the picker
        Date birthdayDate = DateUtils.createDate$default(DateUtils.INSTANCE, year, month + 1, day, 0, 0, 0, 56, null);
        // Stored so that showBirthdayPicker reopens on this date. UserLoaded is posted so the view
        // shows the new date before the request answers, and the result is only logged.
        this.birthday = birthdayDate;
        this.user.setBirthday(birthdayDate);
        this.eventSubject.setValue(new ProfileEvent.UserLoaded(this.user));
        this.repository.updateBirthday(this.birthday).subscribe(BirthdayUpdatedListener.INSTANCE, BirthdayErrorListener.INSTANCE);
    }

    public final void dismissDialog() {
        // Only posts CloseDialog; no other state changes.
        this.eventSubject.setValue(ProfileEvent.CloseDialog.INSTANCE);
    }

    /**
     * birthday is set only by updateBirthday, so before the first pick the picker opens on 2001
     * with today's month and day. The month stays zero-based, matching what updateBirthday
     * receives.
     */
    public final void showBirthdayPicker() {
        if (this.birthday == null) {
            Calendar calendar = Calendar.getInstance(TimeZoneProvider.getTimeZone());
            // Example: if today is 3 March, the picker starts at (2001, 2, 3).
            DateSimple startDate = new DateSimple(2001, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            this.eventSubject.setValue(new ProfileEvent.BirthdayPicker(startDate));
        } else {
            Calendar calendar = Calendar.getInstance(TimeZoneProvider.getTimeZone());
            calendar.setTime(this.birthday);
            // The fields come from the last picked Date and keep Calendar's zero-based month, so
            // it matches the order that updateBirthday receives.
            DateSimple startDate = new DateSimple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            this.eventSubject.setValue(new ProfileEvent.BirthdayPicker(startDate));
        }
    }
}
