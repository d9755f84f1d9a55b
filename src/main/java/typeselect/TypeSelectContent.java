package typeselect;

import app.delegates.ArgumentDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Sign-up: entering a phone number and a birthday. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class TypeSelectContent extends BaseFragment {
    public enum Type {
        ONBOARDING
    }

    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TypeSelectContent.class, "type", "getType()Ltypeselect/TypeSelectContent$Type;", 0))};
    private final ArgumentDelegate<TypeSelectContent.Type> typeDelegate = new ArgumentDelegate<>();

    public TypeSelectContent() {
        super();
    }

    public TypeSelectContent(TypeSelectContent.Type type) {
        this();
        typeDelegate.writeArgument(this, $$delegatedProperties[0], type);
    }
}
