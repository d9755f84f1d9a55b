package profilelink;

import app.delegates.NullableArgumentDelegate;
import dk.daldevia.normal.model.DeeplinkType;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The profile, opened from a link. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ProfileLinkContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileLinkContent.class, "profile", "getProfile()Ldk/daldevia/normal/model/DeeplinkType$Profile;", 0))};
    private final NullableArgumentDelegate<DeeplinkType.Profile> profileDelegate = new NullableArgumentDelegate<>();

    public ProfileLinkContent() {
        super();
    }

    public ProfileLinkContent(DeeplinkType.Profile profile) {
        this();
        profileDelegate.writeArgument(this, $$delegatedProperties[0], profile);
    }
}
