/*
 * The screen sets up a ProfilePresenter and then fills its view through the static bind, which
 * works on any screen with the same binding and presenter types. bind fills the version text and
 * follows the user stream to show the name and hand the user to the presenter. It also wires each
 * row and button to a presenter call.
 */
package profile;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.ProfileBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.UserManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import ui.BaseFragment;

/**
 * The profile overview: the user's name, the app's version, the rows to favourite stores, payment
 * cards, my information and the terms, and the log-out button.
 */
public final class ProfileContent extends BaseFragment<ProfilePresenter, ProfileBinding> {
    public ProfileContent() {
        super(ProfileBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.ProfileOverviewScreen.INSTANCE);
        setPresenter(new ProfilePresenter());
        // bind reads the presenter from the screen, so it has to run after setPresenter.
        bind(this);
        super.onViewCreated(view, activity);
    }

    /** Shows the overview on a screen with the profile binding and presenter (also the profile link's). */
    public static void bind(BaseFragment<ProfilePresenter, ProfileBinding> screen) {
        ProfileBinding binding = screen.getBinding();
        ProfilePresenter presenter = screen.getPresenter();
        Activity activity = screen.getActivity();
        // The version comes from the package manager; if the package is not found, the text is
        // left empty.
        try {
            binding.versionName.setText(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.versionName.setText("");
        }
        // Delivered on the main thread because the handler sets view text; the subscription ends
        // at the screen's ON_DESTROY.
        UserManager.getUserSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(screen, Lifecycle.Event.ON_DESTROY)))
                .subscribe(user -> {
                    // An emission without a value changes nothing. Until one with a value arrives,
                    // the presenter's user stays null, and openInformation passes that null on.
                    if (user.getValue() != null) {
                        binding.nameText.setText(user.getValue().getName());
                        presenter.setUser(user.getValue());
                    }
                });
        binding.backButton.setOnClickListener(v -> presenter.close());
        binding.favoriteStore.setOnClickListener(v -> presenter.openStores());
        binding.menuCreditCard.setOnClickListener(v -> presenter.openCreditCards());
        binding.menuInformation.setOnClickListener(v -> presenter.openInformation());
        binding.menuTerms.setOnClickListener(v -> presenter.openTerms());
        binding.logoutButton.setOnClickListener(v -> presenter.logout());
    }
}
