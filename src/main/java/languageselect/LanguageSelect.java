/*
 * Shows a confirm dialog for a language passed in as an argument, with the language's country in
 * the description. The confirm button closes the dialog and then hands the language to the profile
 * screen below it; the other button only closes. Both buttons exit through close(), which needs
 * the presenter that onViewCreated sets first.
 */
package languageselect;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.navigation.destination.Destination;
import app.ui.binding.ChangeLanguageDialogBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Language;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import profile.edit.UserContent;
import ui.BaseFragment;
import ui.BasePresenter;

/**
 * Confirms the country (and so the language) chosen in the list on my information; yes changes
 * it there, not now closes.
 */
public final class LanguageSelect extends BaseFragment<BasePresenter, ChangeLanguageDialogBinding> {
    /**
     * Property metadata the argument delegate is given; entry 0 is the language.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LanguageSelect.class, "language", "getLanguage()Ldk/daldevia/normal/model/Language;", 0))};
    private final ArgumentDelegate<Language> languageDelegate = new ArgumentDelegate<>();

    public LanguageSelect() {
        super(ChangeLanguageDialogBinding::inflate);
    }

    public LanguageSelect(Language language) {
        this();
        // Stores the language among the screen's arguments, and onViewCreated reads it back from
        // there rather than from a field.
        languageDelegate.writeArgument(this, $$delegatedProperties[0], language);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // An empty presenter, set only so close() has a navigation stream to push to.
        setPresenter(new BasePresenter() {
        });
        Language language = languageDelegate.readArgument(this, $$delegatedProperties[0]);
        getBinding().description.setText(activity.getString(R.string.change_language_description, language.getCountry()));
        getBinding().dialogButton.setOnClickListener(v -> {
            close();
            // If no profile screen is found below, the choice is dropped, though the dialog has
            // already closed.
            UserContent profile = UserContent.below(getRouter());
            if (profile != null) {
                profile.getViewModel().selectCountry(language);
            }
        });
        getBinding().notNowButton.setOnClickListener(v -> close());
        super.onViewCreated(view, activity);
    }

    private void close() {
        getPresenter().getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}
