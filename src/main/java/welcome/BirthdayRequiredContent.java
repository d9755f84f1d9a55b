/*
 * Builds the birthday-required page. It fills every label from the stored app texts, lets the user
 * pick a date in a themed date picker, and forwards save and under-age taps to
 * BirthdayRequiredViewModel. The picked date is kept in the birthday field, so the save button
 * passes the last date picked, or null if none was, together with the checkbox state. The view
 * model does all checking and navigation.
 */
package welcome;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import app.ui.binding.DialogConfirmAgeBinding;

import com.bluelinelabs.conductor.Controller;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.WebViewText;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.DateFormat;

import extensions.DateFormatKt;

import java.util.Calendar;
import java.util.Date;

import ui.BaseFragment;
import util.ThemedContextFactory;

/**
 * The birthday-required page, shown over home to a signed-in user without a birthday, with the
 * birthdayRequiredPage* app texts: save the birthday (BirthdayRequiredViewModel), or leave through
 * the under-age dialog. It cannot be dismissed with back.
 */
public final class BirthdayRequiredContent extends BaseFragment<BirthdayRequiredViewModel, DialogConfirmAgeBinding> {
    /**
     * Last date picked in the dialog, at midnight of that day; it is null until the user picks
     * one, and save reports null as a missing birthday.
     */
    private Date birthday;

    public BirthdayRequiredContent() {
        super(DialogConfirmAgeBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Keeps the view while detached, so the filled texts and the date shown in the input
        // survive a detach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // A new view model is set each time the view is created.
        setViewModel(new BirthdayRequiredViewModel());

        DialogConfirmAgeBinding binding = getBinding();
        AppTextResponse texts = PrefsManager.INSTANCE.getAppText();
        binding.title.setText(texts.getBirthdayRequiredPageTitle());
        WebViewText.loadHtmlWithDefaults(binding.text, texts.getBirthdayRequiredPageBody(), "calibri_18.css", 0, null, null, 28, null);
        binding.birthdayInput.setHint(texts.getBirthdayRequiredPageBirthdayPlaceholder());
        WebViewText.loadHtmlWithDefaults(binding.checkboxLabel, texts.getBirthdayRequiredPageAcceptTerms(), null, 0, null, null, 30, null);
        binding.saveButton.setText(texts.getBirthdayRequiredPagePrimaryButton());
        binding.not18Button.setText(texts.getBirthdayRequiredPageSecondaryButton());

        binding.birthdayInput.setOnClickListener(v -> pickBirthday(activity));
        // The checkbox is read at tap time, so ticking it after picking a date still counts.
        binding.saveButton.setOnClickListener(v -> getViewModel().save(birthday, binding.checkbox.isChecked()));
        binding.not18Button.setOnClickListener(v -> getViewModel().notOfAge());
        super.onViewCreated(view, activity);
    }

    @Override
    public boolean handleBack() {
        // Returning true consumes back, so the page stays in place.
        return true;
    }

    /** Any date up to today: an under-age one leads to the under-age dialog when saved. */
    private void pickBirthday(Activity activity) {
        Calendar shown = Calendar.getInstance();
        // The picker opens at today minus the country's minimum age. For example, with a minimum
        // of 18 it opens 18 years back, the latest date that is of age.
        shown.add(Calendar.YEAR, -LanguageManager.INSTANCE.getMinimumAge());
        DatePickerDialog dialog = new DatePickerDialog(ThemedContextFactory.create(activity), R.style.datePicker, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current time of day, so the birthday is midnight of the picked
            // day.
            picked.clear();
            picked.set(year, month, day);
            birthday = picked.getTime();
            getBinding().birthdayInput.setText(DateFormatKt.formatDateInLocale(birthday, new DateFormat().getBirthdayPattern(), LanguageManager.INSTANCE.getLocale()));
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
