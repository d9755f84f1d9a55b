/*
 * Builds the sign-up phone screen: onViewCreated tracks the screen by its Type, installs a new
 * SignupPhoneViewModel, fills the calling code, the terms text with its tappable link and the age
 * text, and wires the birthday field, submit and back. The birthday lives in this screen's field,
 * set by pickBirthday's callback and read when submit is tapped, so the view model gets null until
 * a date has been picked and then refuses.
 */
package typeselect;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.ui.binding.SignupPhoneBinding;

import com.bluelinelabs.conductor.Controller;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.WebViewText;
import dk.daldevia.normal.managers.AgeRestrictedDatePicker;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.DateFormat;
import dk.daldevia.normal.model.DateSimple;

import extensions.DateFormatKt;
import extensions.EditTextUtils;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * Sign-up: the phone number (after the country's calling code), the birthday from the age-limited
 * picker, the terms and age boxes; submit asks the server for a code (SignupPhoneViewModel).
 */
public final class SignupPhoneContent extends BaseFragment<SignupPhoneViewModel, SignupPhoneBinding> {
    /** ONBOARDING: reached from the onboarding; DIALOG: from the sign-up / log-in dialog. */
    public enum Type {
        ONBOARDING,
        DIALOG
    }

    /**
     * Index 0 is the reference typeDelegate is handed on every read and write, so the constructor
     * and getType address the same stored "type".
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignupPhoneContent.class, "type", "getType()Ltypeselect/SignupPhoneContent$Type;", 0))};
    private final ArgumentDelegate<SignupPhoneContent.Type> typeDelegate = new ArgumentDelegate<>();
    /**
     * Null until the picker returns a date; each later pick replaces it.
     */
    private Date birthday;

    public SignupPhoneContent() {
        super(SignupPhoneBinding::inflate);
    }

    public SignupPhoneContent(SignupPhoneContent.Type type) {
        this();
        // this() runs first so the binding inflater is set before the type is stored.
        typeDelegate.writeArgument(this, $$delegatedProperties[0], type);
    }

    private Type getType() {
        return typeDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Every type but ONBOARDING, DIALOG included, is tracked as the plain sign-up screen.
        AnalyticsExtensionsKt.trackScreen(getType() == Type.ONBOARDING ? AppScreen.OnboardingSignUpScreen.INSTANCE : AppScreen.SignUpScreen.INSTANCE);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setViewModel(new SignupPhoneViewModel());

        SignupPhoneBinding binding = getBinding();
        binding.phoneCountryCode.setText(LanguageManager.INSTANCE.getCountryCode());
        String terms = view.getResources().getString(R.string.signup_1_terms);
        String link = view.getResources().getString(R.string.signup_1_terms_link);
        int start = Math.max(terms.indexOf(link), 0);
        // The tap callback is a Kotlin function, hence the Unit return.
        binding.signupVerifyTermsWebView.loadClickableSpan(terms, "checkbox_text_styles.css", start, start + link.length(), () -> {
            getViewModel().openTerms();
            return Unit.INSTANCE;
        });
        WebViewText.loadHtmlWithDefaults(binding.signupVerifyAgeWebView, PrefsManager.INSTANCE.getAppText().getOnboardingAgeLimitTerms(), null, 0, null, null, 30, null);

        binding.birthdayInput.setOnClickListener(v -> pickBirthday(activity));
        // An empty input sends "" so the view model refuses it before any other check; the
        // birthday and both boxes are read at the moment of the tap.
        binding.phoneInputButton.setOnClickListener(v -> getViewModel().signup(
                EditTextUtils.getText(binding.phoneInput).isEmpty() ? "" : binding.phoneCountryCode.getText() + EditTextUtils.getText(binding.phoneInput),
                birthday,
                binding.signupVerifyAcceptCheckbox.isChecked(),
                binding.signupVerifyAgeCheckBox.isChecked()));
        binding.backButton.setOnClickListener(v -> getViewModel().back());
        super.onViewCreated(view, activity);
    }

    /** The picker offers dates from 120 years ago up to the country's minimum age. */
    private void pickBirthday(Activity activity) {
        // Starts from today, so with no birthday yet and a minimum age of 18 the picker opens 18
        // years before today's date.
        Calendar shown = Calendar.getInstance();
        if (birthday != null) {
            shown.setTime(birthday);
        } else {
            shown.add(Calendar.YEAR, -LanguageManager.INSTANCE.getMinimumAge());
        }
        // Calendar.MONTH is zero-based and goes into DateSimple as it is, and the picked month is
        // set back into a Calendar as it is, so both directions use the same numbering.
        new AgeRestrictedDatePicker().showDatePicker(activity, new DateSimple(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)), (year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear drops the current time of day that getInstance carried, so the stored birthday
            // is that date at midnight.
            picked.clear();
            picked.set((Integer) year, (Integer) month, (Integer) day);
            birthday = picked.getTime();
            // The field shows the date in the birthday pattern and the app's locale, not the
            // device's.
            getBinding().birthdayInput.setText(DateFormatKt.formatDateInLocale(birthday, new DateFormat().getBirthdayPattern(), LanguageManager.INSTANCE.getLocale()));
            return Unit.INSTANCE;
        });
    }
}
