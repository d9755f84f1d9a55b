/*
 * Shows and edits the signed-in user's details through a ProfileEditViewModel made for the user
 * shown. onViewCreated takes the user from the argument, or from UserManager's current value, or
 * else waits for the first non-null one. Then show creates the view model, subscribes to its
 * events and errors, and wires the inputs. A UserLoaded event fills the fields and records the
 * shown user, and the text watchers compare against that user so that filling the fields sends
 * nothing back. The language list is an overlay added to the root view and kept in languages until
 * a CloseDialog event removes it.
 */
package profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.delegates.NullableArgumentDelegate;
import app.ui.binding.LanguageSelectionBinding;
import app.ui.binding.LanguageSelectionItemBinding;
import app.ui.binding.ProfileInformationBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.material.snackbar.Snackbar;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.UserManager;
import dk.daldevia.normal.model.Gender;
import dk.daldevia.normal.model.Language;
import dk.daldevia.normal.model.Optional;
import dk.daldevia.normal.model.UserPretty;

import extensions.TextWatcherKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;
import ui.ViewUtilsKt;

/**
 * My information: name and e-mail (sent after a pause in typing), phone, gender, birthday and
 * country, and the delete button, all through ProfileEditViewModel. Without a user given it shows
 * the user loaded last (after the app restarted itself).
 */
public final class UserContent extends BaseFragment<ProfileEditViewModel, ProfileInformationBinding> {
    /**
     * Property reference that keys the user argument in userPrettyDelegate; its single entry is
     * used both by the one-argument constructor and by onViewCreated.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserContent.class, "userPretty", "getUserPretty()Ldk/daldevia/normal/model/UserPretty;", 0))};
    /**
     * The user passed in, if any; onViewCreated handles a null read by falling back to
     * UserManager.
     */
    private final NullableArgumentDelegate<UserPretty> userPrettyDelegate = new NullableArgumentDelegate<>();
    /**
     * Binding of the language overlay while it is on screen, null otherwise; showLanguages and the
     * CountriesLoaded and CloseDialog events all test it.
     */
    private LanguageSelectionBinding languages;
    /**
     * User from the last UserLoaded event; while it is null the text watchers send no updates.
     */
    private UserPretty shown;

    public UserContent() {
        super(ProfileInformationBinding::inflate);
    }

    /**
     * The user is written through the delegate rather than kept in a field, and onViewCreated
     * reads it back from there.
     */
    public UserContent(UserPretty userPretty) {
        this();
        userPrettyDelegate.writeArgument(this, $$delegatedProperties[0], userPretty);
    }

    /** The my-information screen in this router's back stack, or null. */
    public static UserContent below(Router router) {
        // Walks the back stack in the router's order and returns the first match; null when no
        // such screen is stacked.
        for (RouterTransaction transaction : router.getBackstack()) {
            if (transaction.controller() instanceof UserContent) {
                return (UserContent) transaction.controller();
            }
        }
        return null;
    }

    /** The e-mail terms' answer for the e-mail typed here. */
    public void answerEmailTerms(boolean accepted) {
        // Sends the field's current text, so an edit not yet passed on by setEmail still goes with
        // the answer.
        getViewModel().updateMarketing(accepted, getBinding().emailInput.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.ProfileMyDataScreen.INSTANCE);
        // Conductor keeps the view when the screen is detached, so the filled fields and their
        // listeners are still there when it returns.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        UserPretty user = userPrettyDelegate.readArgument(this, $$delegatedProperties[0]);
        if (user == null) {
            // The subject may hold no value yet (null) or an empty Optional; both leave user null.
            Optional<UserPretty> loaded = UserManager.getUserSubject().getValue();
            user = loaded == null ? null : loaded.getValue();
        }
        // A user at hand is shown at once; otherwise only the first non-null user is taken, and
        // the wait is dropped if the screen is destroyed first.
        if (user != null) {
            show(user);
        } else {
            // Opened while the app still loads the user (a restart, a link): shown once it arrives.
            UserManager.getUserSubject().filter(loaded -> loaded.getValue() != null).firstElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(loaded -> show(loaded.getValue()));
        }
        super.onViewCreated(view, activity);
    }

    private void show(UserPretty user) {
        // A fresh view model per call; show runs once per onViewCreated, either directly or from
        // the one-shot wait.
        setViewModel(new ProfileEditViewModel(user));
        observeEvents();
        bindInputs();
    }

    @SuppressWarnings("unchecked")
    private void observeEvents() {
        // Both streams move to the main thread before touching views, and both are disposed at
        // ON_DESTROY.
        Observable<ProfileEditViewModel.ProfileEvent> events = getViewModel().getEventSubject().observe();
        events.observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onEvent);
        // Each error becomes a snackbar on the screen root with the error's own text and duration;
        // the long duration is cast to int for Snackbar.
        getViewModel().getErrorSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(error -> Snackbar.make(getBinding().getRoot(), error.getString(), (int) error.getDurationMs()).show());
    }

    /**
     * Dispatches on the event's class; an event of any other class is ignored.
     */
    private void onEvent(ProfileEditViewModel.ProfileEvent event) {
        if (event instanceof ProfileEditViewModel.ProfileEvent.UserLoaded) {
            showUser(((ProfileEditViewModel.ProfileEvent.UserLoaded) event).getData());
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.Error) {
            ViewUtilsKt.showSnackbarWithResId(getActivity(), ((ProfileEditViewModel.ProfileEvent.Error) event).getResId(), 0L, null, 6, null);
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.EmailInput) {
            getBinding().emailInput.setText(((ProfileEditViewModel.ProfileEvent.EmailInput) event).getText());
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.BirthdayPicker) {
            showBirthdayPicker(((ProfileEditViewModel.ProfileEvent.BirthdayPicker) event));
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.OpenLanguages) {
            showLanguages();
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.CountriesLoaded) {
            // The adapter reads LanguageManager on every call, so a full refresh shows the newly
            // loaded list; without an open overlay nothing needs doing.
            if (languages != null) {
                languages.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.CloseDialog) {
            if (languages != null) {
                // Nulling the field lets a later OpenLanguages event build the overlay again.
                getBinding().getRoot().removeView(languages.getRoot());
                languages = null;
            }
        } else if (event instanceof ProfileEditViewModel.ProfileEvent.RestartApp) {
            // Passes the event's language back to the view model's delayed restart.
            getViewModel().restartAppDelayed(((ProfileEditViewModel.ProfileEvent.RestartApp) event).getLanguage());
        }
    }

    private void showUser(UserPretty user) {
        // Set before the fields are filled: the setText calls fire the watchers, which then see
        // values equal to shown and send nothing; a loaded name comes back to the name watcher
        // unchanged and so never reaches updateName.
        shown = user;
        ProfileInformationBinding binding = getBinding();
        binding.nameInput.setText(user.getName());
        binding.emailInput.setText(user.getEmail());
        binding.phoneInput.setText(user.getPhone());
        // getGenderPretty gives a string resource id (showGenders resolves it with getString), so
        // the resource overload of setText is used here.
        binding.genderInput.setText(user.getGender().getGenderPretty());
        binding.birthdayInput.setText(user.getBirthday());
        binding.countryInput.setText(user.getCountryName());
    }

    /**
     * The text watchers forward only text that differs from the shown user; the buttons hand off
     * to the view model, except gender, which is picked in this class.
     */
    private void bindInputs() {
        ProfileInformationBinding binding = getBinding();
        ProfileEditViewModel viewModel = getViewModel();
        TextWatcherKt.addTextChangedListener(binding.nameInput, name -> {
            if (shown != null && !name.equals(shown.getName())) {
                viewModel.updateName(name);
            }
            return Unit.INSTANCE;
        });
        TextWatcherKt.addTextChangedListener(binding.emailInput, email -> {
            // A null e-mail compares as empty, so an empty field for a user without an e-mail
            // sends nothing.
            if (shown != null && !email.equals(shown.getEmail() == null ? "" : shown.getEmail())) {
                viewModel.setEmail(email);
            }
            return Unit.INSTANCE;
        });
        binding.backButton.setOnClickListener(v -> viewModel.close());
        binding.phoneButton.setOnClickListener(v -> viewModel.openPhoneChange());
        binding.genderButton.setOnClickListener(v -> showGenders());
        binding.birthdayButton.setOnClickListener(v -> viewModel.showBirthdayPicker());
        binding.countryButton.setOnClickListener(v -> viewModel.onLanguageClick());
        binding.deleteButton.setOnClickListener(v -> viewModel.openDeleteDialog());
    }

    private void showGenders() {
        // genders and names are parallel arrays, so the dialog's index picks the same position in
        // both; tapping the second entry gives which 1 and Gender.MALE.
        Gender[] genders = {Gender.FEMALE, Gender.MALE};
        CharSequence[] names = {getResources().getString(Gender.FEMALE.getGenderPretty()), getResources().getString(Gender.MALE.getGenderPretty())};
        new AlertDialog.Builder(getActivity())
                .setItems(names, (dialog, which) -> {
                    getViewModel().updateGender(genders[which]);
                    // The field is set at once from the choice rather than waiting for a
                    // UserLoaded event.
                    getBinding().genderInput.setText(genders[which].getGenderPretty());
                })
                .show();
    }

    private void showBirthdayPicker(ProfileEditViewModel.ProfileEvent.BirthdayPicker event) {
        // DatePickerDialog counts months from 0, and the picked year, month and day go to
        // updateBirthday unchanged; the start date's parts are passed in the same way.
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> getViewModel().updateBirthday(year, month, day),
                event.getStartDate().getYear(), event.getStartDate().getMonth(), event.getStartDate().getDay()).show();
    }

    /** The language list over the screen; a tap opens the chosen language's confirmation. */
    private void showLanguages() {
        // At most one overlay: a repeated OpenLanguages is ignored while one is open.
        if (languages != null) {
            return;
        }
        // Inflated straight into the screen's root, over the form; CloseDialog removes it from the
        // same root.
        languages = LanguageSelectionBinding.inflate(LayoutInflater.from(getActivity()), getBinding().getRoot(), true);
        languages.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        languages.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private List<Language> list() {
                // Read on every call so the rows follow LanguageManager; a null list counts as
                // empty, giving zero rows until it loads.
                List<Language> list = LanguageManager.INSTANCE.getLanguages();
                return list == null ? new ArrayList<>() : list;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_language_selection, parent, false);
                // ViewHolder is abstract, hence the empty subclass; rows need no state beyond
                // their view.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Language language = list().get(position);
                LanguageSelectionItemBinding item = LanguageSelectionItemBinding.bind(holder.itemView);
                item.name.setText(language.getCountry());
                // The language is captured at bind time; the overlay is dismissed before the
                // confirmation for that language is shown.
                holder.itemView.setOnClickListener(v -> {
                    getViewModel().dismissDialog();
                    getViewModel().showLanguage(language);
                });
            }

            @Override
            public int getItemCount() {
                return list().size();
            }
        });
    }
}
