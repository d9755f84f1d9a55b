package profile.edit;

import app.delegates.NullableArgumentDelegate;
import app.ui.binding.ProfileInformationBinding;
import dk.daldevia.normal.model.UserPretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The profile information. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class UserContent extends BaseFragment<Object, ProfileInformationBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserContent.class, "userPretty", "getUserPretty()Ldk/daldevia/normal/model/UserPretty;", 0))};
    private final NullableArgumentDelegate<UserPretty> userPrettyDelegate = new NullableArgumentDelegate<>();

    public UserContent() {
        super(ProfileInformationBinding::inflate);
    }

    public UserContent(UserPretty userPretty) {
        this();
        userPrettyDelegate.writeArgument(this, $$delegatedProperties[0], userPretty);
    }
}
