/*
 * Confirms a country change. The OK button saves the passed language and restarts MainActivity in
 * a new, cleared task with the RESTARTED extra, and cancel navigates away through the presenter.
 */
package languagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.navigation.destination.Destination;
import app.ui.binding.AppRestartDialogBinding;
import dk.daldevia.normal.MainActivity;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.model.Language;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;
import ui.BasePresenter;

/**
 * After the country changed: OK keeps its language and restarts the app, which reopens my
 * information (MainActivity's RESTARTED); cancel closes.
 */
public final class AppRestartContent extends BaseFragment<BasePresenter, AppRestartDialogBinding> {
    /**
     * The property reference used with ArgumentDelegate to store and read the language argument.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppRestartContent.class, "language", "getLanguage()Ldk/daldevia/normal/model/Language;", 0))};
    private final ArgumentDelegate<Language> languageDelegate = new ArgumentDelegate<>();

    public AppRestartContent() {
        super(AppRestartDialogBinding::inflate);
    }

    public AppRestartContent(Language language) {
        this();
        languageDelegate.writeArgument(this, $$delegatedProperties[0], language);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // An empty BasePresenter subclass, set so that cancel has a navigation stream to post to.
        setPresenter(new BasePresenter() {
        });
        Language language = languageDelegate.readArgument(this, $$delegatedProperties[0]);
        getBinding().description.setText(activity.getString(R.string.app_restart_description, language.getCountry()));
        getBinding().okButton.setOnClickListener(v -> {
            // The language is saved before the restart, so it is in place before the new activity
            // starts.
            LanguageManager.INSTANCE.setLanguage(language);
            Activity host = getActivity();
            // NEW_TASK with CLEAR_TASK drops the whole back stack, and finishing the host closes
            // the current activity as well.
            host.startActivity(new Intent(host, MainActivity.class)
                    .putExtra("RESTARTED", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            host.finish();
        });
        getBinding().cancelButton.setOnClickListener(v -> getPresenter().getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null)));
        super.onViewCreated(view, activity);
    }
}
