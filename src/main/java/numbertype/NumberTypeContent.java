package numbertype;

import app.delegates.ArgumentDelegate;
import app.ui.binding.LoginVerifyBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import typepicker.TypeContent;
import ui.BaseFragment;

/**
 * Entering the log-in code sent to a phone number. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class NumberTypeContent extends BaseFragment<Object, LoginVerifyBinding> {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(NumberTypeContent.class, "number", "getNumber()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(NumberTypeContent.class, "type", "getType()Ltypepicker/TypeContent/Type;", 0))};
    private final ArgumentDelegate<String> numberDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<TypeContent.Type> typeDelegate = new ArgumentDelegate<>();

    public NumberTypeContent() {
        super(LoginVerifyBinding::inflate);
    }

    public NumberTypeContent(String number, TypeContent.Type type) {
        this();
        numberDelegate.writeArgument(this, $$delegatedProperties[0], number);
        typeDelegate.writeArgument(this, $$delegatedProperties[1], type);
    }
}
