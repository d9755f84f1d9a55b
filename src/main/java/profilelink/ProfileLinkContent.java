/*
 * Shows the profile overview opened from a link, with the link's sub-page opened on top once.
 * onViewCreated builds a fresh ProfilePresenter and hands this screen to ProfileContent.bind. On
 * its first start with a link, onStart asks the presenter to open the linked page.
 */
package profilelink;

import android.app.Activity;
import android.view.View;

import app.delegates.NullableArgumentDelegate;
import app.ui.binding.ProfileBinding;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.DeeplinkType;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import profile.ProfileContent;
import profile.ProfilePresenter;
import ui.BaseFragment;

/**
 * The profile, opened from a link: the overview, with the sub-page the link names (stores, payment
 * cards, my information) opened on top once.
 */
public final class ProfileLinkContent extends BaseFragment<ProfilePresenter, ProfileBinding> {
    /**
     * Property reference that keys the link argument in profileDelegate.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileLinkContent.class, "profile", "getProfile()Ldk/daldevia/normal/model/DeeplinkType$Profile;", 0))};
    private final NullableArgumentDelegate<DeeplinkType.Profile> profileDelegate = new NullableArgumentDelegate<>();
    /**
     * Set on the first onStart that has a link; later onStart calls skip the open, so the sub-page
     * is not pushed again.
     */
    private boolean opened;

    public ProfileLinkContent() {
        super(ProfileBinding::inflate);
    }

    public ProfileLinkContent(DeeplinkType.Profile profile) {
        this();
        profileDelegate.writeArgument(this, $$delegatedProperties[0], profile);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.ProfileOverviewScreen.INSTANCE);
        setPresenter(new ProfilePresenter());
        ProfileContent.bind(this);
        super.onViewCreated(view, activity);
    }

    @Override
    protected void onStart(View view) {
        DeeplinkType.Profile profile = profileDelegate.readArgument(this, $$delegatedProperties[0]);
        // With no link nothing is opened, and the plain overview stays.
        if (!opened && profile != null) {
            opened = true;
            getPresenter().open(profile);
        }
    }
}
