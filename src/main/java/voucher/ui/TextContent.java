package voucher.ui;

import app.delegates.NullableArgumentDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A text. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class TextContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TextContent.class, "str", "getStr()Ljava/lang/String;", 0))};
    private final NullableArgumentDelegate<String> strDelegate = new NullableArgumentDelegate<>();

    public TextContent() {
        super();
    }

    public TextContent(String str) {
        this();
        strDelegate.writeArgument(this, $$delegatedProperties[0], str);
    }
}
