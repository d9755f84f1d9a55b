package receiptid;

import app.delegates.ArgumentDelegate;
import app.ui.binding.ReceiptBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * One receipt. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ReceiptIdContent extends BaseFragment<Object, ReceiptBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReceiptIdContent.class, "receiptId", "getReceiptId()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<String> receiptIdDelegate = new ArgumentDelegate<>();

    public ReceiptIdContent() {
        super(ReceiptBinding::inflate);
    }

    public ReceiptIdContent(String receiptId) {
        this();
        receiptIdDelegate.writeArgument(this, $$delegatedProperties[0], receiptId);
    }
}
