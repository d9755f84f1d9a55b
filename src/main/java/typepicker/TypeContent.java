package typepicker;

import app.delegates.ArgumentDelegate;
import app.ui.binding.LoginBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Log-in: entering a phone number. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class TypeContent extends BaseFragment<Object, LoginBinding> {
    public enum Type {
        ONBOARDING
    }

    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TypeContent.class, "type", "getType()Ltypepicker/TypeContent$Type;", 0))};
    private final ArgumentDelegate<TypeContent.Type> typeDelegate = new ArgumentDelegate<>();

    public TypeContent() {
        super(LoginBinding::inflate);
    }

    public TypeContent(TypeContent.Type type) {
        this();
        typeDelegate.writeArgument(this, $$delegatedProperties[0], type);
    }
}
