/*
 * Shows one string, passed at construction, in the view_item_text layout. The string is stored in
 * the controller's arguments through the delegate and read back in onViewCreated once the view has
 * been inflated.
 */
package voucher.ui;

import android.app.Activity;
import android.view.View;

import app.delegates.NullableArgumentDelegate;
import app.ui.binding.TextOnlyBinding;
import dk.daldevia.normal.R;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A text, shown on its own (TextDestination).
 */
public final class TextContent extends BaseFragment<Object, TextOnlyBinding> {
    /**
     * Property reference used as the delegate's key; its name str ties the write in the
     * constructor to the read in onViewCreated.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TextContent.class, "str", "getStr()Ljava/lang/String;", 0))};
    private final NullableArgumentDelegate<String> strDelegate = new NullableArgumentDelegate<>();

    public TextContent() {
        super((inflater, parent, attach) -> TextOnlyBinding.bind(inflater.inflate(R.layout.view_item_text, parent, attach)));
    }

    public TextContent(String str) {
        this();
        strDelegate.writeArgument(this, $$delegatedProperties[0], str);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Sets the stored string on the layout's text view before handing over to the base class.
        getBinding().text.setText(strDelegate.readArgument(this, $$delegatedProperties[0]));
        super.onViewCreated(view, activity);
    }
}
